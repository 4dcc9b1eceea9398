package net.belrobex.calendar;

/**
 * 点选日期回调, 月份从 1 开始, 该日无标记时 calenderEntity 为 null
 */
public interface OnDateSelectedListener {
    /**
     * Sent for taps and for selectData with a day above 0, also when the same day is chosen again.
     */
    void onDateSelected(int year, int month, int day, CalenderEntity calenderEntity);
}
