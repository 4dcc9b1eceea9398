/*
 * Describes one live session as a plain bean on BaseEntity with nine fields. Seven are strings
 * (cover, start, end, liveUrl, title, ids and tids) and two are ints (liveStatus and object). Each
 * has a setter and a getter, with no checks.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class LiveEntity extends BaseEntity {

    private String cover;
    private String end;
    private String ids;
    /**
     * liveStatus and object read 0 until set; start and end are Strings, so comparing them as
     * times needs parsing by the caller.
     */
    private int liveStatus;
    private String liveUrl;
    /**
     * object is a plain int field read through getObject and has no relation to java.lang.Object.
     */
    private int object;
    private String start;
    private String tids;
    private String title;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTids(String tids) {
        this.tids = tids;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public String getEnd() {
        return end;
    }

    public String getIds() {
        return ids;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getObject() {
        return object;
    }

    public String getStart() {
        return start;
    }

    public String getTids() {
        return tids;
    }

    public String getTitle() {
        return title;
    }
}
