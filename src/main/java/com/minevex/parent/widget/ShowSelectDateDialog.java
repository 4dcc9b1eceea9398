/*
 * Shows a wheel-based date picker dialog in two modes: year and month only, or year, month and
 * day. A show method fills each WheelView with CodeItem lists from getYear, getMonth and getDay
 * and marks the starting item chosen. It then attaches change listeners that keep newYear,
 * newMonth and newDay in step with the wheels and rebuild the lower wheels when a higher one
 * moves. The isShowAll flag sets the year range and whether months and days stop at today. Confirm
 * passes a zero-padded date string to the listener and dismisses.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

/**
 * 显示选择日期
 *
 */
public class ShowSelectDateDialog extends Dialog {
    private Context mContext;
    /**
     * Context from the constructor, used to inflate the layout and to build every
     * ArrayWheelAdapter.
     */
    private Context context;

    private TextView btnCancel;
    private TextView btnConfirm;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;

    /**
     * Each adapter is replaced, not updated, when a higher wheel moves; the listeners read these
     * fields, so they work on the list set last.
     */
    private ArrayWheelAdapter yearDataAdapter;
    private ArrayWheelAdapter monthDataAdapter;
    private ArrayWheelAdapter dayDataAdapter;

    /**
     * Wheel indices of the current items; month and day indices start as the value minus one
     * because their lists begin at 1.
     */
    private int selectYearPosition = 0;
    private int selectMonthPosition = 0;
    private int selectDayPosition = 0;
    /**
     * Values read by confirm, set first from the start date and then from the titles of the chosen
     * items.
     */
    private int newYear = 0;
    private int newMonth = 0;
    private int newDay = 0;

    /**
     * Mode flag read by getYear, getMonth and getDay. Only showSelectAllDate sets it, so
     * showSelectDate uses whatever value the last showSelectAllDate call left, false by default.
     */
    private boolean isShowAll = false;

    public ShowSelectDateDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 显示选择日期
     *
     * @param onSelectDateListener
     */
    public void showSelectDate(String date, final OnSelectDateListener onSelectDateListener) {
        // Month-only mode: the day wheel is hidden and only year and month are read from date
        // through TimeUtils.
        wheelDay.setVisibility(View.GONE);

        final int year = TimeUtils.getDateYear(date);
        final int month = TimeUtils.getDateMonth(date);
        newYear = year;
        newMonth = month;

        // 设置不循环显示 设置显示几个
        wheelYear.setCyclic(false);
        wheelYear.setVisibleItems(1);
        wheelMonth.setCyclic(false);
        wheelMonth.setVisibleItems(2);

        yearDataAdapter = new ArrayWheelAdapter<>(context, getYear(year), R.layout.common_wheel_item, R.id.tvTitle);
        wheelYear.setViewAdapter(yearDataAdapter);

        // The year is searched by title, since the list's first year depends on isShowAll. A year
        // not listed leaves the last index, in restricted mode the current year (Y-5..Y gives 5),
        // and newYear then holds the year shown.
        selectYearPosition = yearDataAdapter.getItemsCount() - 1;
        for (int i = 0; i < yearDataAdapter.getItemsCount(); i++) {
            if (String.valueOf(year).equals(yearDataAdapter.getItemText(i).getTitle())) {
                selectYearPosition = i;
            }
        }
        wheelYear.setCurrentItem(selectYearPosition);
        // newYear is taken from the shown title rather than from year, and it has to be set before
        // getMonth below, whose month count depends on it.
        newYear = Integer.valueOf(yearDataAdapter.getItemText(selectYearPosition).getTitle());

        monthDataAdapter = new ArrayWheelAdapter<>(context, getMonth(month), R.layout.common_wheel_item, R.id.tvTitle);
        wheelMonth.setViewAdapter(monthDataAdapter);

        // Month lists start at 1, so month 3 is index 2.
        selectMonthPosition = month - 1;
        wheelMonth.setCurrentItem(selectMonthPosition);

        // Moves the chosen mark from the old item to the new one, then rebuilds the month list for
        // the new year; the month wheel goes back to 0 while the old list is still set, so its
        // index fits a shorter list.
        wheelYear.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectYearPosition = newValue;
                CodeItem newCodeItem = yearDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = yearDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                yearDataAdapter.notifyDataChangedEvent();

                wheelMonth.setCurrentItem(0);
                // newYear is updated before getMonth runs, so in restricted mode picking the
                // current year shortens the month list to the current month.
                newYear = Integer.valueOf(yearDataAdapter.getItemText(selectYearPosition).getTitle());
                monthDataAdapter = new ArrayWheelAdapter<>(context, getMonth(month), R.layout.common_wheel_item, R.id.tvTitle);
                wheelMonth.setViewAdapter(monthDataAdapter);
            }
        });

        wheelMonth.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectMonthPosition = newValue;
                CodeItem newCodeItem = monthDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = monthDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                monthDataAdapter.notifyDataChangedEvent();

                newMonth = Integer.valueOf(monthDataAdapter.getItemText(selectMonthPosition).getTitle());
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSelectDateListener != null) {
                    // Example: newYear 2023 and newMonth 3 give "2023-03"; months 10 to 12 need no
                    // padding.
                    onSelectDateListener.onSelectDate(newYear + "-" + (newMonth < 10 ? "0" + newMonth : newMonth));
                }
                dismiss();
            }
        });
        // With cancelable off, the back key and outside touches don't close it; only confirm or
        // cancel dismiss it.
        setCancelable(false);
        show();
    }

    /**
     * 显示选择所有日期
     *
     * @param date
     * @param isShowAll 是否显示所有
     * @param onSelectDateListener
     */
    public void showSelectAllDate(String date, boolean isShowAll, final OnSelectDateListener onSelectDateListener) {
        // The flag is stored first because getYear, getMonth and getDay all read it below.
        this.isShowAll = isShowAll;
        wheelDay.setVisibility(View.VISIBLE);

        // date is expected as yyyy-MM-dd; each part is reformatted through TimeUtils and parsed as
        // an int, e.g. "2024-02-05" gives 2024, 2 and 5.
        final int year = Integer.valueOf(TimeUtils.formatDate(date, "yyyy-MM-dd", "yyyy"));
        final int month = Integer.valueOf(TimeUtils.formatDate(date, "yyyy-MM-dd", "MM"));
        final int day = Integer.valueOf(TimeUtils.formatDate(date, "yyyy-MM-dd", "dd"));
        newYear = year;
        newMonth = month;
        newDay = day;

        // 设置不循环显示 设置显示几个
        wheelYear.setCyclic(false);
        wheelYear.setVisibleItems(1);
        wheelMonth.setCyclic(false);
        wheelMonth.setVisibleItems(2);
        wheelDay.setCyclic(false);
        wheelDay.setVisibleItems(2);

        yearDataAdapter = new ArrayWheelAdapter<>(context, getYear(year), R.layout.common_wheel_item, R.id.tvTitle);
        wheelYear.setViewAdapter(yearDataAdapter);

        // The year is searched by title because in full mode it sits in the middle of the list. If
        // no title matches, the first year is shown and newYear then holds it.
        selectYearPosition = 0;
        for (int i = 0; i < yearDataAdapter.getItemsCount(); i++) {
            if (String.valueOf(year).equals(yearDataAdapter.getItemText(i).getTitle())) {
                selectYearPosition = i;
            }
        }
        wheelYear.setCurrentItem(selectYearPosition);
        newYear = Integer.valueOf(yearDataAdapter.getItemText(selectYearPosition).getTitle());

        monthDataAdapter = new ArrayWheelAdapter<>(context, getMonth(month), R.layout.common_wheel_item, R.id.tvTitle);
        wheelMonth.setViewAdapter(monthDataAdapter);

        selectMonthPosition = month - 1;
        wheelMonth.setCurrentItem(selectMonthPosition);

        // The day list uses newYear, the year actually shown, with the start month; in restricted
        // mode the current year and month end it at today's day.
        dayDataAdapter = new ArrayWheelAdapter<>(context, getDay(newYear, month, day), R.layout.common_wheel_item, R.id.tvTitle);
        wheelDay.setViewAdapter(dayDataAdapter);

        // Day lists start at 1, so day 5 is index 4.
        selectDayPosition = day - 1;
        wheelDay.setCurrentItem(selectDayPosition);

        // A new year puts both lower wheels back to 0 and rebuilds them: the month list marks
        // month 1, and the day list is built for newYear and the newMonth field with day 1 marked.
        wheelYear.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectYearPosition = newValue;
                CodeItem newCodeItem = yearDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = yearDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                yearDataAdapter.notifyDataChangedEvent();

                wheelMonth.setCurrentItem(0);
                wheelDay.setCurrentItem(0);
                newYear = Integer.valueOf(yearDataAdapter.getItemText(selectYearPosition).getTitle());
                monthDataAdapter = new ArrayWheelAdapter<>(context, getMonth(1), R.layout.common_wheel_item, R.id.tvTitle);
                wheelMonth.setViewAdapter(monthDataAdapter);

                dayDataAdapter = new ArrayWheelAdapter<>(context, getDay(newYear, newMonth, 1), R.layout.common_wheel_item, R.id.tvTitle);
                wheelDay.setViewAdapter(dayDataAdapter);
                dayDataAdapter.notifyDataChangedEvent();
            }
        });

        // Picking a month resets the day wheel to 0 and rebuilds the days for newYear and that
        // month, e.g. in full mode 2024 and month 2 give 29 days through
        // getMonthMaxDay("2024-02").
        wheelMonth.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectMonthPosition = newValue;
                CodeItem newCodeItem = monthDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = monthDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                monthDataAdapter.notifyDataChangedEvent();

                newMonth = Integer.valueOf(monthDataAdapter.getItemText(selectMonthPosition).getTitle());

                wheelDay.setCurrentItem(0);
                dayDataAdapter = new ArrayWheelAdapter<>(context, getDay(newYear, newMonth, 1), R.layout.common_wheel_item, R.id.tvTitle);
                wheelDay.setViewAdapter(dayDataAdapter);
            }
        });

        wheelDay.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectDayPosition = newValue;
                dayDataAdapter.getItemText(newValue).setChooseStatus(1);
                dayDataAdapter.getItemText(oldValue).setChooseStatus(0);
                dayDataAdapter.notifyDataChangedEvent();

                // The title equals the index plus one, since day lists start at 1.
                newDay = Integer.valueOf(dayDataAdapter.getItemText(selectDayPosition).getTitle());
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSelectDateListener != null) {
                    // Example: 2024, 2 and 5 give "2024-02-05".
                    onSelectDateListener.onSelectDate(newYear + "-"
                            + (newMonth < 10 ? "0" + newMonth : newMonth) + "-"
                            + (newDay < 10 ? "0" + newDay : newDay));
                }
                dismiss();
            }
        });
        setCancelable(false);
        show();
    }

    /**
     * 显示往前的日期跟显示到今天的日期
     *
     * @param date
     * @param onSelectDateListener
     */
    public void showSelectAllDate(String date, final OnSelectDateListener onSelectDateListener) {
        // Uses the restricted range, whose years and days end at today.
        showSelectAllDate(date, false, onSelectDateListener);
    }

    /**
     * Builds the content once per dialog: finds the wheels and buttons and wires cancel to
     * dismiss. requestWindowFeature comes before addContentView because Android needs window
     * features requested before content is added.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_select_date, null);

        wheelYear = (WheelView) view.findViewById(R.id.wheelYear);
        wheelMonth = (WheelView) view.findViewById(R.id.wheelMonth);
        wheelDay = (WheelView) view.findViewById(R.id.wheelDay);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 得到年份的数据
     *
     */
    private List<CodeItem> getYear(int year) {
        // Full mode lists 50 years, current minus 25 to current plus 24 (for 2024: 1999 to 2048);
        // restricted mode lists six, current minus 5 to current, oldest first. The item equal to
        // year is marked chosen; if none matches, none is marked.
        List<CodeItem> list = new ArrayList<>();
        if (isShowAll) {
            for (int i = 0; i < 50; i++) {
                int itemYear = Integer.valueOf(TimeUtils.getYear()) - (25 - i);

                CodeItem codeItem = new CodeItem();
                if (year == itemYear) {
                    codeItem.setChooseStatus(1);
                } else {
                    codeItem.setChooseStatus(0);
                }
                codeItem.setTitle(String.valueOf(itemYear));
                list.add(codeItem);
            }
        } else {
            for (int i = 5; i >= 0; i--) {
                int itemYear = Integer.valueOf(TimeUtils.getYear()) - i;

                CodeItem codeItem = new CodeItem();
                if (year == itemYear) {
                    codeItem.setChooseStatus(1);
                } else {
                    codeItem.setChooseStatus(0);
                }
                codeItem.setTitle(String.valueOf(itemYear));
                list.add(codeItem);
            }
        }
        return list;
    }

    /**
     * 得到月份的数据
     *
     */
    private List<CodeItem> getMonth(int month) {
        // num is how many months are listed from 1: 12 in full mode or for any year but the
        // current one, else the current month, e.g. 7 gives 1 to 7. It reads the newYear field,
        // not a parameter, so callers set newYear first; month only picks the marked item.
        List<CodeItem> list = new ArrayList<>();
        int num = isShowAll ? 12 : (newYear == Integer.valueOf(TimeUtils.getYear()) ? Integer.valueOf(TimeUtils.getMonth()) : 12);
        for (int i = 1; i <= num; i++) {
            CodeItem codeItem = new CodeItem();
            if (i == month) {
                codeItem.setChooseStatus(1);
            } else {
                codeItem.setChooseStatus(0);
            }
            codeItem.setTitle(String.valueOf(i));
            list.add(codeItem);
        }
        return list;
    }

    /**
     * 得到日期的数据
     *
     */
    private List<CodeItem> getDay(int year, int month, int day) {
        List<CodeItem> list = new ArrayList<>();
        // date pads the month, e.g. 2024 and 3 give "2024-03". In restricted mode it is compared
        // with TimeUtils.getYear() and getMonth() joined by a dash, and on a match the list ends
        // at today's day from TimeUtils.getDate(). A num of 0 leaves the list empty.
        String date = year + "-" + (month < 10 ? "0" + month : month);
        int num;
        if (isShowAll) {
            num = getMonthMaxDay(year + "-" + (month < 10 ? "0" + month : month));
        } else if (date.equals(TimeUtils.getYear() + "-" + TimeUtils.getMonth())) {
            num = Integer.valueOf(TimeUtils.formatDate(TimeUtils.getDate(), "yyyy-MM-dd", "dd"));
        } else {
            num = getMonthMaxDay(year + "-" + (month < 10 ? "0" + month : month));
        }
        for (int i = 1; i <= num; i++) {
            CodeItem codeItem = new CodeItem();
            if (day == i) {
                codeItem.setChooseStatus(1);
            } else {
                codeItem.setChooseStatus(0);
            }
            codeItem.setTitle(String.valueOf(i));
            list.add(codeItem);
        }
        return list;
    }

    /**
     * 得到指定月的天数
     *
     */
    public static int getMonthMaxDay(String time) {
        // Parses time as yyyy-MM, moves the calendar to that month's last day and reads the day
        // back, e.g. "2023-02" gives 28 and "2024-02" gives 29. A parse failure is printed and 0
        // is returned, which leaves getDay's list empty.
        int day = 0;
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            SimpleDateFormat format1 = new SimpleDateFormat("dd");
            day = Integer.valueOf(format1.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Gets "yyyy-MM" from showSelectDate and "yyyy-MM-dd" from showSelectAllDate.
     */
    public interface OnSelectDateListener {
        void onSelectDate(String date);
    }
}
