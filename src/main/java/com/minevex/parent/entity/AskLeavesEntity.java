/*
 * Holds one leave request, with its teacher, voice note and leave days, as a bean on BaseEntity.
 * The leave days arrive as one comma-separated string in leaveArray. getLeaveArrays is the only
 * method that derives anything, splitting that string into its items.
 */
package com.minevex.parent.entity;

import android.text.TextUtils;

import net.belrobex.library.entitys.BaseEntity;

public class AskLeavesEntity extends BaseEntity {

    private String teacherId;
    private String teacherName;
    private String voiceUrl;
    /**
     * voiceSecond is an int and reads 0 when never set, while voiceUrl reads null.
     */
    private int voiceSecond;

    private String ids;
    private String dayNum;
    private String comment;
    private String leaveArray;
    private String leaveDate;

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

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(int voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLeaveArray() {
        return leaveArray;
    }

    public void setLeaveArray(String leaveArray) {
        this.leaveArray = leaveArray;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    /**
     * A null or empty leaveArray yields a zero-length array, never null. Otherwise String.split
     * drops trailing empty items but keeps leading and inner ones: a,b, gives [a, b], while ,a
     * gives an empty item followed by a.
     */
    public String[] getLeaveArrays() {
        String[] array = new String[0];
        if (!TextUtils.isEmpty(leaveArray)) {
            array = leaveArray.split(",");
        }
        return array;
    }
}
