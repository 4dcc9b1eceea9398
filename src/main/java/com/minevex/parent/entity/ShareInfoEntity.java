/*
 * The share title, description and image address for a page, all read-only after loading.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 网页分享信息 (answer of the page's getShareInfo handler)
 */
public class ShareInfoEntity extends BaseEntity {

    private String title;
    private String desc;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
