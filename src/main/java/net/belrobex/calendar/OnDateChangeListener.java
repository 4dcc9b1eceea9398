package net.belrobex.calendar;

/**
 * 显示月份变化回调, 月份从 1 开始; week 为该月 1 号是星期几(0 为周日), calenderEntity 为选中日在该月时的标记
 */
public interface OnDateChangeListener {
    void onDateChange(int year, int month, int week, CalenderEntity calenderEntity);

    /**
     * Sent before onDateChange, and only when the shown year differs from the one before.
     */
    void onYearChange(int year);
}
