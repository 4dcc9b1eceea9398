package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 学校宫格的一项: name, and the icon resources shown when paid (imgSelect) or not (imgNormal)
 */
public class SchoolEntity extends BaseEntity {

    private String name;
    /**
     * These are drawable resource ids, not urls.
     */
    private int imgNormal;
    private int imgSelect;

    public String getName() {
        return name;
    }

    public int getImgNormal() {
        return imgNormal;
    }

    public int getImgSelect() {
        return imgSelect;
    }
}
