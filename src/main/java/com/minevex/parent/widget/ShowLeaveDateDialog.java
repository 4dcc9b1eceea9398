/*
 * Lets the user pick a year, month and day on three linked wheels and returns the choice as a
 * zero-padded yyyy-MM-dd string. showSelectAllDate seeds the wheels from a given date, builds each
 * wheel's list, and attaches change listeners that rebuild the month and day lists whenever a
 * higher wheel moves. The builders hide past months of the current year and past days of the
 * current month, so the lists start at today. Selection lives in the three position fields, and
 * the confirm button reads the titles at those positions to build the result.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.belrobex.library.log.LogUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

/**
 * 类描述：请假日期选择对话框
 */
public class ShowLeaveDateDialog extends Dialog {
    private Context context;
    private TextView btnCancel;
    private TextView btnConfirm;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;
    private ArrayWheelAdapter yearDataAdapter;
    private ArrayWheelAdapter monthDataAdapter;
    private ArrayWheelAdapter dayDataAdapter;

    /**
     * Indexes into the current adapters, not calendar values. They persist between calls, so a
     * showSelectAllDate call whose date is not found in a list keeps the position left from
     * before.
     */
    private int selectYearPosition = 0;
    private int selectMonthPosition = 0;
    private int selectDayPosition = 0;

    /**
     * Calendar values that the list builders depend on. getMonth reads newYear, so newYear must be
     * set before getMonth is called.
     */
    private int newYear = 0;
    private int newMonth = 0;
    private int newDay = 0;

    /**
     * 创建请假对话框
     *
     * @param context 　上下文
     */
    public ShowLeaveDateDialog(Context context) {
        super(context);
        this.context    = context;
        initView();
    }

    /**
     * currentDate must be in yyyy-MM-dd form. The wheels are configured and filled in year, month,
     * day order because each list depends on the values above it. Calling this again adds another
     * set of change listeners to the same wheels.
     */
    public void showSelectAllDate(String currentDate, final OnSelectDateListener onSelectDateListener) {
        wheelDay.setVisibility(View.VISIBLE);
        // Each part is pulled out by reformatting the whole date. For a date with month 03 and day
        // 07, the parts become 3 and 7 as integers, matching the unpadded list titles.
        int year  = Integer.valueOf(TimeUtils.formatDate(currentDate, "yyyy-MM-dd", "yyyy"));
        int month = Integer.valueOf(TimeUtils.formatDate(currentDate, "yyyy-MM-dd", "MM"));
        int day   = Integer.valueOf(TimeUtils.formatDate(currentDate, "yyyy-MM-dd", "dd"));
        newYear  = year;
        newMonth = month;
        newDay   = day;
        wheelYear.setCyclic(false);
        wheelYear.setVisibleItems(1);
        wheelMonth.setCyclic(false);
        wheelMonth.setVisibleItems(2);
        wheelDay.setCyclic(false);
        wheelDay.setVisibleItems(2);
        yearDataAdapter = new ArrayWheelAdapter<>(context, getYear(year), R.layout.common_wheel_item, R.id.tvTitle);
        wheelYear.setViewAdapter(yearDataAdapter);
        // Finds the list position whose title equals the seeded year; only five years from the
        // current one are listed, so an earlier or later year leaves the position unchanged.
        for (int i = 0; i < yearDataAdapter.getItemsCount(); i++) {
            String title = yearDataAdapter.getItemText(i).getTitle();
            if (String.valueOf(year).equals(title)) {
                selectYearPosition = i;
            }
        }
        wheelYear.setCurrentItem(selectYearPosition);
        // newYear was assigned above, so getMonth trims the months for the seeded year rather than
        // for a stale value.
        monthDataAdapter = new ArrayWheelAdapter<>(context, getMonth(month), R.layout.common_wheel_item, R.id.tvTitle);
        wheelMonth.setViewAdapter(monthDataAdapter);
        for (int i = 0; i < monthDataAdapter.getItemsCount(); i++) {
            String title = monthDataAdapter.getItemText(i).getTitle();
            if (String.valueOf(month).equals(title)) {
                selectMonthPosition = i;
            }
        }
        wheelMonth.setCurrentItem(selectMonthPosition);
        dayDataAdapter = new ArrayWheelAdapter<>(context, getDay(year, month, day), R.layout.common_wheel_item, R.id.tvTitle);
        wheelDay.setViewAdapter(dayDataAdapter);
        for (int i = 0; i < dayDataAdapter.getItemsCount(); i++) {
            String title = dayDataAdapter.getItemText(i).getTitle();
            if (String.valueOf(day).equals(title)) {
                selectDayPosition = i;
            }
        }
        wheelDay.setCurrentItem(selectDayPosition);
        // Each wheel listener moves the chosen marker (chooseStatus 1) from the old item to the
        // new one and notifies the adapter so the rows redraw.
        wheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A year change resets the month and day wheels to their first items and rebuilds
                // both lists. This keeps the dependent lists valid for the new year.
                selectYearPosition = newValue;
                //设置传递的年对象区间
                CodeItem newCodeItem = yearDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = yearDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                yearDataAdapter.notifyDataChangedEvent();
                wheelMonth.setCurrentItem(0);
                wheelDay.setCurrentItem(0);
                newYear = Integer.valueOf(yearDataAdapter.getItemText(selectYearPosition).getTitle());
                // For the current year, the month list starts at the current month; for any later
                // year, it starts at January.
                int startMonth = newYear == Integer.valueOf(TimeUtils.getYear()) ? TimeUtils.getMonthNumber() : 1;
                monthDataAdapter = new ArrayWheelAdapter<>(context, getMonth(startMonth), R.layout.common_wheel_item, R.id.tvTitle);
                wheelMonth.setViewAdapter(monthDataAdapter);
                monthDataAdapter.notifyDataChangedEvent();
                // The day list is built for newYear and the month now shown first, marking day 1.
                newMonth = startMonth;
                dayDataAdapter = new ArrayWheelAdapter<>(context, getDay(newYear, newMonth, 1), R.layout.common_wheel_item, R.id.tvTitle);
                wheelDay.setViewAdapter(dayDataAdapter);
                dayDataAdapter.notifyDataChangedEvent();
            }
        });
        wheelMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectMonthPosition = newValue;
                //设置传递的月份区间
                CodeItem newCodeItem = monthDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = monthDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                monthDataAdapter.notifyDataChangedEvent();
                // The day wheel gets a fresh list for the chosen year and month. It is reset before
                // its adapter is replaced, so its position cannot point past a shorter list.
                newMonth = Integer.valueOf(monthDataAdapter.getItemText(selectMonthPosition).getTitle());
                wheelDay.setCurrentItem(0);
                dayDataAdapter = new ArrayWheelAdapter<>(context, getDay(newYear, newMonth, 1), R.layout.common_wheel_item, R.id.tvTitle);
                wheelDay.setViewAdapter(dayDataAdapter);
            }
        });
        // The day listener only records the new position and the day number; the lists above are
        // left alone.
        wheelDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectDayPosition = newValue;
                CodeItem newCodeItem = dayDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = dayDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                dayDataAdapter.notifyDataChangedEvent();
                newDay = Integer.valueOf(dayDataAdapter.getItemText(selectDayPosition).getTitle());
                LogUtils.getInstance().info("====>>>" + newDay);
            }
        });
        // The result is rebuilt from the adapters' titles at the stored positions, padding month
        // and day below 10. For example, month 3 and day 7 give "-03-07". With a null listener,
        // the dialog just closes.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectDateListener != null) {
                    int selectYear = Integer.valueOf(yearDataAdapter.getItemText(selectYearPosition).getTitle());
                    int selectMonth = Integer.valueOf(monthDataAdapter.getItemText(selectMonthPosition).getTitle());
                    int selectDay = Integer.valueOf(dayDataAdapter.getItemText(selectDayPosition).getTitle());
                    onSelectDateListener.onSelectDate(selectYear + "-" + (selectMonth < 10 ? "0" + selectMonth : selectMonth) + "-" + (selectDay < 10 ? "0" + selectDay : selectDay));
                }
                dismiss();
            }
        });
        // The back key cannot close this dialog; only the cancel and confirm buttons dismiss it.
        setCancelable(false);
        show();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_select_date, null);
        wheelYear = (WheelView) contentView.findViewById(R.id.wheelYear);
        wheelMonth = (WheelView) contentView.findViewById(R.id.wheelMonth);
        wheelDay = (WheelView) contentView.findViewById(R.id.wheelDay);
        btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        btnConfirm = (TextView) contentView.findViewById(R.id.btnConfirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置年
     *
     * @param index 当前选中年
     */
    private List<CodeItem> getYear(int index) {
        // Lists the current year and the four after it, marking the one equal to index as chosen.
        // For an index outside that span, no item is marked.
        List<CodeItem> listYears = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int  year       = Integer.valueOf(TimeUtils.getYear()) + i;
            CodeItem item = new CodeItem();
            if (index == year) {
                item.setChooseStatus(1);
            } else {
                item.setChooseStatus(0);
            }
            item.setTitle(String.valueOf(year));
            listYears.add(item);
        }
        return listYears;
    }

    /**
     * 设获取月
     *
     * @param index　当前选中的月
     */
    private List<CodeItem> getMonth(int index) {
        // Relies on newYear. When it is the current year, the list starts at the current month:
        // with month 4, monthLength is 12 - 4 + 1 = 9 and titles run 12 - 9 + 1 = 4 through 12.
        // For any other year, all 12 months are listed. Only the item whose title equals index is
        // marked.
        List<CodeItem> listMonths = new ArrayList<>();
        int  monthLength = 12;
        if(newYear == Integer.valueOf(TimeUtils.getYear())){
            monthLength = 12 - Integer.valueOf(TimeUtils.getMonth()) + 1;
        }
        for (int i = 1; i <= monthLength; i++) {
            CodeItem item = new CodeItem();
            if(12 - monthLength + i == index){
                item.setChooseStatus(1);
            } else {
                item.setChooseStatus(0);
            }
            item.setTitle(String.valueOf(12 - monthLength + i));
            listMonths.add(item);
        }
        return listMonths;
    }

    /**
     * 设置日
     *
     * @param index　选中日
     */
    private List<CodeItem> getDay(int year, int month, int index) {
        // Lists the days of the given month; the titles are unpadded. When yearMonth matches the
        // current year and month from TimeUtils, the list starts at today. For a 30-day month on
        // day 18, dayLength is 30 - 18 + 1 = 13 and the titles are 18 through 30. The item equal
        // to index is marked, so index 1 marks nothing when the list starts later.
        List<CodeItem> listDays        = new ArrayList<>();
        String         yearMonth        = year + "-" + (month < 10 ? "0" + month : month);
        int            maxDayLength    = getMonthMaxDay(year + "-" + (month < 10 ? "0" + month : month));
        int            dayLength       = maxDayLength;
        if (yearMonth.equals(TimeUtils.getYear() + "-" + TimeUtils.getMonth())) {
            String currentDay = TimeUtils.getDate();
    	    dayLength = maxDayLength - Integer.valueOf(TimeUtils.formatDate(currentDay,"yyyy-MM-dd","dd")) + 1;
        }
        for (int i = 1; i <= dayLength; i++) {
            CodeItem item = new CodeItem();
            if(index == maxDayLength - dayLength + i){
                item.setChooseStatus(1);
            } else {
                item.setChooseStatus(0);
            }
            item.setTitle(String.valueOf(maxDayLength - dayLength + i));
            listDays.add(item);
        }
        return listDays;
    }
    /**
     * 获取一个月的天数
     *
     * @param time 年月，格式 yyyy-MM
     */
    public static int getMonthMaxDay(String time) {
        // Returns 0 when the text does not parse as yyyy-MM; getDay then builds an empty list for
        // that month.
        int  monthMaxDay = 0;
        try {
            DateFormat dateFormatTemp = new SimpleDateFormat("yyyy-MM");
            Calendar   calendar       = Calendar.getInstance();
            calendar.setTime(dateFormatTemp.parse(time));
            // Moving to the last valid day and formatting it as dd yields the month length, for
            // example 29 for February in a leap year.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
            SimpleDateFormat sdf     = new SimpleDateFormat("dd");
            String           maxDate = sdf.format(calendar.getTime());
            monthMaxDay = Integer.valueOf(maxDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthMaxDay;
    }

    public interface OnSelectDateListener {
        void onSelectDate(String date);
    }
}
