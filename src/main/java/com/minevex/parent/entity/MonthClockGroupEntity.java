/*
 * A month sign-in group: a title string, a count of days, and the list of date strings. All of
 * these can be changed through setters.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

import java.util.List;

/**
 * 月签到分组: type is the group title (缺卡/请假), dateList its dates, dayCount their number
 */
public class MonthClockGroupEntity extends BaseEntity {

    private String type;
    /**
     * Stored separately from dateList; setDateList does not update it, so callers keep the two in
     * step themselves.
     */
    private int dayCount;
    /**
     * Dates kept as strings, not as date objects.
     */
    private List<String> dateList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }
}
