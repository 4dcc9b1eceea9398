/*
 * Holds a school notice as four strings with plain getters and setters. It matches NoticeEntity
 * field for field except that it has no confirmId, so a confirmation id cannot be stored here.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class SchoolNoticeEntity extends BaseEntity {
    private String cover;
    private String gmtCreate;
    private String ids;
    private String title;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getIds() {
        return ids;
    }

    public String getTitle() {
        return title;
    }
}
