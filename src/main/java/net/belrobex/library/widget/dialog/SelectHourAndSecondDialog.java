/*
 * Shows a two-wheel picker for an hour from 0 to 23 and a second value from 0 to 59, and reports
 * the confirmed pair through SelectHourAndSecondInterface. The constructor inflates and binds the
 * views. showAlertInfo fills both wheels with CodeItem lists, places them on the given values,
 * wires the listeners and shows the dialog. Two position fields are written by the wheel listeners
 * and read by the confirm button. Each item's choose status is 1 for the selected entry and 0 for
 * the others.
 */
package net.belrobex.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

/**
 * <p>@Description: 选择时间
 */
public class SelectHourAndSecondDialog extends Dialog {
    private Context mContext;
    private WheelView hourSelect;
    private WheelView secondSelect;
    private ArrayWheelAdapter hourDataAdapter;
    private ArrayWheelAdapter secondDataAdapter;
    private TextView btnCancel;
    private TextView btnConfirm;

    /**
     * These are wheel indexes, not values; the confirm handler maps them back to numbers through
     * the item titles.
     */
    private int selectHourPosition = 0;
    private int selectSecondPosition = 0;

    public SelectHourAndSecondDialog(@NonNull Context context) {
        super(context, R.style.customProgressDialog);
        mContext = context;
        // The views are bound here so they already exist when showAlertInfo configures them.
        initView();
    }

    /**
     * 获取数据显示提示框
     */
    public void showAlertInfo(int hour, int second, SelectHourAndSecondInterface selectHourAndSecondInterface) {
        hourSelect.setCyclic(true);
        hourSelect.setVisibleItems(2);
        List<CodeItem> listHour = getHourData(hour);
        hourDataAdapter = new ArrayWheelAdapter<CodeItem>(mContext, listHour, R.layout.common_wheel_item, R.id.tvTitle);
        hourSelect.setViewAdapter(hourDataAdapter);
        // The hour list is searched by title; an hour outside 0 to 23 matches nothing and the
        // wheel starts at index 0.
        selectHourPosition = getSelectItem(hour, listHour);
        hourSelect.setCurrentItem(selectHourPosition);

        secondSelect.setCyclic(true);
        secondSelect.setVisibleItems(2);
        List<CodeItem> listSecond = getSecondData(second);
        secondDataAdapter = new ArrayWheelAdapter<CodeItem>(mContext, listSecond, R.layout.common_wheel_item, R.id.tvTitle);
        secondSelect.setViewAdapter(secondDataAdapter);
        // In the 0 to 59 list, index and value are the same, so the value is used as the position
        // directly; for example 15 selects the item titled 15.
        selectSecondPosition = second;
        secondSelect.setCurrentItem(selectSecondPosition);

        hourSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectHourPosition = newValue;
                CodeItem newCodeItem = hourDataAdapter.getItemText(newValue);
                // Moves the selected mark: the new item is flagged 1, the previous one 0, and then
                // the adapter is told to redraw.
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = hourDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                hourDataAdapter.notifyDataChangedEvent();
                // Any change of hour resets the second wheel to its first item, 0.
                secondSelect.setCurrentItem(0);
            }
        });

        secondSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectSecondPosition = newValue;
                CodeItem newCodeItem = secondDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = secondDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                secondDataAdapter.notifyDataChangedEvent();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The titles are parsed back to ints, so positions 5 and 5 give selectDate(5, 5).
                // The dialog is dismissed whether or not a callback was given.
                if (selectHourAndSecondInterface != null) {
                    selectHourAndSecondInterface.selectDate(
                            Integer.valueOf(hourDataAdapter.getItemText(selectHourPosition).getTitle()),
                            Integer.valueOf(secondDataAdapter.getItemText(selectSecondPosition).getTitle()));
                }

                dismiss();
            }
        });

        // Only the cancel and confirm buttons close the dialog; back-key cancel is off.
        setCancelable(false);
        show();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_hour_and_second, null);

        hourSelect = (WheelView) view.findViewById(R.id.hour);
        secondSelect = (WheelView) view.findViewById(R.id.second);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);

        // This must run before addContentView, because window features can only be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 获取 小时选择数据
     */
    public List<CodeItem> getHourData(int hour) {
        List<CodeItem> list = new ArrayList<>();
        // Builds 24 items titled 0 to 23; only the item equal to hour gets choose status 1, so an
        // out-of-range hour leaves no item flagged.
        for (int i = 0; i < 24; i++) {
            CodeItem codeItem = new CodeItem();
            if (hour == i) {
                codeItem.setChooseStatus(1);//当前项变灰
            } else {
                codeItem.setChooseStatus(0);
            }
            codeItem.setTitle(String.valueOf(i));
            list.add(codeItem);
        }

        return list;
    }

    /**
     * 获取被选中位置
     */
    public int getSelectItem(int selectDate, List<CodeItem> list) {
        int selectPosition = 0;
        // Scans the whole list and keeps the last matching index, or returns 0 when nothing
        // matches. Every title must parse as an int, or Integer.valueOf throws
        // NumberFormatException.
        for (int i = 0; i < list.size(); i++) {
            CodeItem codeItem = list.get(i);
            int value = Integer.valueOf(codeItem.getTitle());
            if (value == selectDate) {
                selectPosition = i;
            }
        }
        return selectPosition;
    }

    /**
     * 获取分数选择数据
     */
    public List<CodeItem> getSecondData(int second) {
        List<CodeItem> list = new ArrayList<>();

        // Builds 60 items titled 0 to 59 and flags only the one equal to second.
        for (int i = 0; i < 60; i++) {
            CodeItem codeItem = new CodeItem();
            if (second == i) {
                codeItem.setChooseStatus(1);//当前项变灰
            } else {
                codeItem.setChooseStatus(0);
            }
            codeItem.setTitle(String.valueOf(i));
            list.add(codeItem);
        }
        return list;
    }

    /** 选择日期回调 */
    public interface SelectHourAndSecondInterface {
        /**
         * Receives the confirmed values as numbers, not as wheel indexes.
         */
        void selectDate(int hour, int second);
    }
}
