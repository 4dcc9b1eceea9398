/*
 * Carries the fields of one activity notice as a plain bean on BaseEntity. It has nine private
 * fields, each read and written through its own getter and setter, with no checks or derived
 * values.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class ActivityNoticeEntity  extends BaseEntity {

    private String cover;
    /**
     * workUpload, isConfirm, number, favorite and workCount are ints and read 0 until set, so an
     * unset value and a real 0 look the same.
     */
    private int workUpload;
    private int isConfirm;
    private int number;
    private int favorite;
    private String ids;
    private String title;
    /**
     * gmtCreate is a String, so any date parsing or ordering is left to callers.
     */
    private String gmtCreate;
    private int workCount;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWorkUpload() {
        return workUpload;
    }

    public void setWorkUpload(int workUpload) {
        this.workUpload = workUpload;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }
}
