/*
 * Holds one drug record as a plain bean on BaseEntity. It has twelve private fields: name,
 * headImg, the drug columns for name, amount, usage, reason and time slot, isAlready with
 * alreadyTime, ids, remark and gmtCreate. Each field has its own getter and setter, with no
 * checks.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class HealthEntity extends BaseEntity {

    private String name;
    private String remark;
    private String alreadyTime;
    private String headImg;
    private String drugTimeSlot;
    private String drugName;
    /**
     * isAlready and drugUsage are ints and read 0 until set, while every String field reads null.
     */
    private int isAlready;
    private String ids;
    /**
     * drugAmount is a String rather than a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String drugAmount;
    /**
     * gmtCreate and alreadyTime are also Strings; ordering them compares text, not time, unless
     * the caller parses them.
     */
    private String gmtCreate;
    private int drugUsage;
    private String drugReason;

    public int getDrugUsage() {
        return drugUsage;
    }

    public void setDrugUsage(int drugUsage) {
        this.drugUsage = drugUsage;
    }

    public int getIsAlready() {
        return isAlready;
    }

    public void setIsAlready(int isAlready) {
        this.isAlready = isAlready;
    }

    public String getAlreadyTime() {
        return alreadyTime;
    }

    public void setAlreadyTime(String alreadyTime) {
        this.alreadyTime = alreadyTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDrugTimeSlot() {
        return drugTimeSlot;
    }

    public void setDrugTimeSlot(String drugTimeSlot) {
        this.drugTimeSlot = drugTimeSlot;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDrugReason() {
        return drugReason;
    }

    public void setDrugReason(String drugReason) {
        this.drugReason = drugReason;
    }

    public String getDrugAmount() {
        return drugAmount;
    }

    public void setDrugAmount(String drugAmount) {
        this.drugAmount = drugAmount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
