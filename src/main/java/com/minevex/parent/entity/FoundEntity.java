/*
 * One entry of the discover list: a name, an icon address, a target url and an integer flag about
 * the title.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 发现列表的一项; isTitle 1 shows name as the page title.
 */
public class FoundEntity extends BaseEntity {

    private String name;
    private String icon;
    private String url;
    /**
     * Stored as an int, not a boolean; values other than 1 are not given a meaning here.
     */
    private int isTitle;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getIsTitle() {
        return isTitle;
    }
}
