package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

import java.util.List;

/**
 * 网页查看大图: the image urls and the index shown first
 */
public class CheckImageEntity extends BaseEntity {

    private List<String> list;
    /**
     * This is a position in list. It is 0, the first url, when absent.
     */
    private int index;

    public List<String> getList() {
        return list;
    }

    public int getIndex() {
        return index;
    }
}
