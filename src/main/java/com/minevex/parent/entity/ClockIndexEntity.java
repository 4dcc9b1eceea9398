/*
 * Carries four int counters, arrSign, leaveSign, unConfirm and casualLeave, plus a time string, as
 * a plain bean on BaseEntity. Each has a getter and setter, and there are no derived values.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class ClockIndexEntity extends BaseEntity {

    /**
     * Each counter defaults to 0, so an unset count cannot be told apart from a real zero.
     */
    private int arrSign;
    private int leaveSign;
    private int unConfirm;
    private int casualLeave;
    private String time;

    public int getArrSign() {
        return arrSign;
    }

    public void setArrSign(int arrSign) {
        this.arrSign = arrSign;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLeaveSign() {
        return leaveSign;
    }

    public void setLeaveSign(int leaveSign) {
        this.leaveSign = leaveSign;
    }

    public int getUnConfirm() {
        return unConfirm;
    }

    public void setUnConfirm(int unConfirm) {
        this.unConfirm = unConfirm;
    }

    public int getCasualLeave() {
        return casualLeave;
    }

    public void setCasualLeave(int casualLeave) {
        this.casualLeave = casualLeave;
    }
}
