/*
 * Finds the Sunday that starts the week of a Joda LocalDate and counts whole weeks between two
 * such Sundays, taking 0-based months as java.util.Calendar does.
 */
package net.belrobex.library.widget.calender.week;

import org.joda.time.LocalDate;
import org.joda.time.Weeks;

/**
 * 周日历的日期计算, 一周从周日开始, 月份从 0 开始
 */
public class CalendarUtils {

    /**
     * 日期所在周的周日
     */
    public static LocalDate getWeekStart(LocalDate date) {
        // Joda numbers Monday 1 to Sunday 7, so %7 makes Sunday 0 and keeps it, while Monday steps
        // back 1 day to Sunday.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    /**
     * 从前一日期所在周到后一日期所在周相隔的周数, 后者较晚时为正
     */
    public static int getWeeksAgo(int lastYear, int lastMonth, int lastDay, int year, int month, int day) {
        // Adds 1 to each month because Joda months run from 1; comparing week starts, not raw
        // dates, counts Saturday to the next Sunday as 1 week.
        return Weeks.weeksBetween(getWeekStart(new LocalDate(lastYear, lastMonth + 1, lastDay)),
                getWeekStart(new LocalDate(year, month + 1, day))).getWeeks();
    }
}
