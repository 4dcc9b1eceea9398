/*
 * Receives a tapped date, and the selected date of a week page once that page becomes current.
 */
package net.belrobex.library.widget.calender.week;

/**
 * 周日历回调, 月份从 0 开始
 */
public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day, int position);
}
