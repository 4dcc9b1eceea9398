/*
 * Plain holder for one marked day. CalendarView files it under the key year-month-day and reads
 * only the attached CalenderEntity to draw and report that day's mark.
 */
package net.belrobex.calendar;

/**
 * 日历上带标记的一天, 月份从 1 开始
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private CalenderEntity scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public CalenderEntity getScheme() {
        return scheme;
    }

    public void setScheme(CalenderEntity scheme) {
        this.scheme = scheme;
    }
}
