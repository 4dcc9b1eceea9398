/*
 * Formats, parses and compares dates and times held as text. The string-to-string overload of
 * formatDate parses with one pattern and prints with another, and returns "" when parsing fails.
 * The weekday, weekend and day-count helpers go through toCalendar, so their input must parse as
 * yyyy-MM-dd. The year, month, day, hour and minute getters split the text on "-" or ":" and parse
 * the pieces as numbers.
 */
package net.belrobex.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具；日期文本为 yyyy-MM-dd，时间文本为 HH:mm，完整时间为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1; Sunday is 1, so index 0 is Sunday.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 把 fromPattern 格式的日期文本转成 toPattern 格式，无法解析时返回 ""
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        Date d = formatDate(date, fromPattern);
        // Only the parse step can fail; a null result short-circuits to "" before formatting.
        return d == null ? "" : formatDate(d, toPattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is built on each call in the default locale and time zone, so no
        // formatter is shared between threads.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 按 pattern 解析日期文本，无法解析时返回 null
     */
    public static Date formatDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String getDate() {
        return formatDate(new Date(), DATE);
    }

    public static String getDateTime() {
        return formatDate(new Date(), DATE_TIME);
    }

    public static Date getDateTime(String dateTime) {
        // Parses full yyyy-MM-dd HH:mm:ss text, returning null when it does not match.
        return formatDate(dateTime, DATE_TIME);
    }

    public static String getYear() {
        return formatDate(new Date(), "yyyy");
    }

    /**
     * 当前月份，两位，例如 "03"
     */
    public static String getMonth() {
        return formatDate(new Date(), "MM");
    }

    /**
     * Builds the label straight from the number, e.g. 3 gives "3月", with no padding or range
     * check.
     */
    public static String getMonth(int month) {
        return month + "月";
    }

    public static int getMonthNumber() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, e.g. March gives 3.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String getDay() {
        return formatDate(new Date(), "dd");
    }

    /**
     * 今天是星期几，例如 "星期一"
     */
    public static String getWeek() {
        // Sunday, where DAY_OF_WEEK is 1, maps to index 0, "日".
        return "星期" + WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeek(String date) {
        return "星期" + WEEKS[toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 例如 "周一"
     */
    public static String getWeekday(String date) {
        return "周" + WEEKS[toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isWeekend(String date) {
        int day = toCalendar(date).get(Calendar.DAY_OF_WEEK);
        // Only Saturday and Sunday count; public holidays are not considered.
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    /**
     * 日期不晚于今天
     */
    public static boolean isSmallData(String date) {
        // Compares the text character by character against today's zero-padded yyyy-MM-dd, so the
        // input must be zero-padded too; "2020-03-05" is earlier than "2020-12-01".
        return date.compareTo(getDate()) <= 0;
    }

    /**
     * 日期是今天或之后
     */
    public static boolean isBeAndGtToDay(String date) {
        return isBeAndGtToDay(date, getDate());
    }

    /**
     * date 与 compareDate 同一天或在其之后
     */
    public static boolean isBeAndGtToDay(String date, String compareDate) {
        // Both calendars are parsed at midnight from a date with no time, so comparing their times
        // compares the days.
        return toCalendar(date).compareTo(toCalendar(compareDate)) >= 0;
    }

    /**
     * 起止日期共几天（含首尾），例如 2020-03-02 到 2020-03-04 为 3；结束早于开始时小于 1
     */
    public static int getAllDay(String startDate, String endDate) {
        long diff = toCalendar(endDate).getTimeInMillis() - toCalendar(startDate).getTimeInMillis();
        // Rounding absorbs days that are not exactly 86400000 ms long, such as a daylight-saving
        // switch: 1.96 days rounds to 2, which gives 3 days.
        return (int) Math.round(diff / 86400000.0) + 1;
    }

    public static int getDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and fields, so only the given year and month are in play;
        // 2020 and month 2 gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 请假提示里的日期，例如 "3月2日"
     */
    public static String getLeaveDate(String date) {
        return formatDate(date, DATE, "M月d日");
    }

    /**
     * 消息时间，例如 "03-02 08:30"
     */
    public static String getDateAndTime(String dateTime) {
        return formatDate(dateTime, DATE_TIME, "MM-dd HH:mm");
    }

    /**
     * 日期文本（yyyy-MM 或 yyyy-MM-dd 开头）中的年、月、日
     */
    public static int getYearDate(String date) {
        return getDateYear(date);
    }

    public static int getDateYear(String date) {
        // Takes the text before the first "-", e.g. "2020-03-05" gives 2020; the month getter
        // takes the second part and parses "03" as 3.
        return Integer.parseInt(date.split("-")[0]);
    }

    public static int getDateMonth(String date) {
        return Integer.parseInt(date.split("-")[1]);
    }

    public static int getNewYear(String date) {
        return getDateYear(date);
    }

    public static int getNewMonth(String date) {
        return getDateMonth(date);
    }

    public static int getNewDay(String date) {
        // Needs a day part; text such as "2020-03" has no third piece.
        return Integer.parseInt(date.split("-")[2]);
    }

    public static int getTimeHour(String time) {
        return Integer.parseInt(time.split(":")[0]);
    }

    public static int getTimeMinute(String time) {
        return Integer.parseInt(time.split(":")[1]);
    }

    /**
     * "23:00" 显示为 "下午 11:00"，"08:05" 显示为 "上午 08:05"
     */
    public static String getPmTime(String time) {
        int hour = getTimeHour(time);
        // Hours 0 and 12 both show as 12, so "00:10" gives "上午 12:10" and "12:10" gives "下午
        // 12:10"; 13 becomes 1.
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return (hour < 12 ? "上午 " : "下午 ") + String.format("%02d:%02d", hour12, getTimeMinute(time));
    }

    /**
     * 当前时间是否在起止时间内；结束早于开始时视为跨夜，例如 23:00 到 08:00
     */
    public static boolean isCurrentInTimeScope(int startHour, int startMinute, int endHour, int endMinute) {
        Calendar calendar = Calendar.getInstance();
        // Both the current time and the bounds are turned into minutes since midnight, e.g. 08:30
        // is 510.
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        // Both ends are inclusive, e.g. 09:00 to 18:00 holds at exactly 18:00.
        if (start <= end) {
            return now >= start && now <= end;
        }
        // An overnight range is met on either side of midnight: for 23:00 (1380) to 08:00 (480),
        // 02:00 (120) is at most 480, so it is in range.
        return now >= start || now <= end;
    }

    private static Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        // The text must parse as yyyy-MM-dd; the Calendar takes that date at midnight.
        calendar.setTime(formatDate(date, DATE));
        return calendar;
    }
}
