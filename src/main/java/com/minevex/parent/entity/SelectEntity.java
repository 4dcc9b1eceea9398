package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 选择项: type is the value reported on selection, title the text shown
 */
public class SelectEntity extends BaseEntity {

    private int type;
    private String title;

    /**
     * There are no setters, so type and title are fixed at construction.
     */
    public SelectEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
