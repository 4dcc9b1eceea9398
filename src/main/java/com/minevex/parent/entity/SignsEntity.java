/*
 * Records one sign entry: teacher id and name, address, ids, time and image as strings, plus three
 * int codes for sign type, patch confirmation and patch status. Every field is private and reached
 * only through its own getter and setter, with no validation or conversion in between.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class SignsEntity extends BaseEntity {

    private String teacherId;
    private String teacherName;
    private String signAddress;
    private String signIds;
    /**
     * signTime is text, so ordering or comparing times means parsing it first.
     */
    private String signTime;
    private String signImage;
    /**
     * The three int codes default to 0 until set and are stored as given with no range check.
     */
    private int signType;
    private int patchConfirm;
    private int isPatch;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getSignIds() {
        return signIds;
    }

    public void setSignIds(String signIds) {
        this.signIds = signIds;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getPatchConfirm() {
        return patchConfirm;
    }

    public void setPatchConfirm(int patchConfirm) {
        this.patchConfirm = patchConfirm;
    }

    public int getIsPatch() {
        return isPatch;
    }

    public void setIsPatch(int isPatch) {
        this.isPatch = isPatch;
    }
}
