package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 启动页图片; gmtModify changes whenever the picture is replaced.
 */
public class StartPicEntity extends BaseEntity {

    /**
     * Address of the start picture, fetched again when gmtModify differs from the value seen
     * before.
     */
    private String imgUrl;
    private String gmtModify;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGmtModify() {
        return gmtModify;
    }
}
