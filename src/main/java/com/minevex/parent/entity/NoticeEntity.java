/*
 * Holds one notice as five string fields with paired getters and setters and no logic of its own.
 * Values pass through unchanged, so a date such as gmtCreate stays text and any parsing is left to
 * the caller.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class NoticeEntity extends BaseEntity {
    /**
     * SchoolNoticeEntity has the other four fields but not this one.
     */
    private String confirmId;
    private String cover;
    private String gmtCreate;
    private String ids;
    private String title;

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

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

    public String getConfirmId() {
        return confirmId;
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
