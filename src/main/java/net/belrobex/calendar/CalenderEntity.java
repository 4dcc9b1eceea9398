/*
 * Serializable mark for one day. CalendarView reads only type, to choose the dot colour, and finds
 * the day by the enclosing Calendar's fields rather than by date.
 */
package net.belrobex.calendar;

import java.io.Serializable;

/**
 * 某天的考勤标记: 日期 yyyy-MM-dd 与类型(3 请假, 4 正常, 其它为缺卡)
 */
public class CalenderEntity implements Serializable {
    private String date;
    private int type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
