/*
 * Shows a two-wheel hour and minute picker and reports the confirmed time as two zero-padded
 * fields joined by a colon. showSelectTime takes the starting hour and minute from TimeUtils,
 * builds a 24-row hour list and a 60-row minute list with those values marked, and positions both
 * wheels on them. Wheel listeners move the chosen flag and record positions in two fields that the
 * confirm handler reads. Any hour change also sends the minute wheel back to its first row. Cancel
 * only dismisses.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

public class SelectTimeDialog extends Dialog {

    private Context mContext;
    private WheelView wheelHour;
    private WheelView wheelMinutes;
    private TextView btnCancel;
    private TextView btnConfirm;

    /**
     * Row indices that confirm reads; because row i holds value i, each index is also the hour or
     * minute itself.
     */
    private int selectHourPosition = 0;
    private int selectMinutesPosition = 0;

    public SelectTimeDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * The hour and minute from TimeUtils are used directly as row indices, so they must fall in 0
     * to 23 and 0 to 59.
     */
    public void showSelectTime(String time, final OnSelectTimeListener onSelectTimeListener) {
        final int hour = TimeUtils.getTimeHour(time);
        final int minutes = TimeUtils.getTimeMinute(time);

        // The hour wheel wraps from 23 back to 00, while the minute wheel stops at its ends.
        wheelHour.setCyclic(true);
        wheelHour.setVisibleItems(1);
        wheelMinutes.setCyclic(false);
        wheelMinutes.setVisibleItems(2);
        final ArrayWheelAdapter hourDataAdapter = new ArrayWheelAdapter(mContext, getHour(hour), R.layout.common_wheel_item, R.id.tvTitle);
        wheelHour.setViewAdapter(hourDataAdapter);
        wheelHour.setCurrentItem(hour);
        final ArrayWheelAdapter minutesDataAdapter = new ArrayWheelAdapter(mContext, getMinutes(minutes), R.layout.common_wheel_item, R.id.tvTitle);
        wheelMinutes.setViewAdapter(minutesDataAdapter);
        wheelMinutes.setCurrentItem(minutes);

        // The fields are seeded with the starting values, so confirming without touching a wheel
        // returns the initial time; for example, 8 and 5 give "08:05".
        selectHourPosition = hour;
        selectMinutesPosition = minutes;
        // Moves the chosen flag from the oldValue row to the newValue row and redraws, then
        // returns the minute wheel to row 0, "00".
        wheelHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectHourPosition = newValue;
                hourDataAdapter.getItemText(newValue).setChooseStatus(1);
                CodeItem oldCodeItem = hourDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                hourDataAdapter.notifyDataChangedEvent();
                wheelMinutes.setCurrentItem(0);
            }
        });

        // Applies the same flag swap to the minute list and records the new minute index.
        wheelMinutes.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectMinutesPosition = newValue;
                minutesDataAdapter.getItemText(newValue).setChooseStatus(1);
                minutesDataAdapter.getItemText(oldValue).setChooseStatus(0);
                minutesDataAdapter.notifyDataChangedEvent();
            }
        });
        // Joins the two recorded titles with a colon; the titles are zero-padded, so hour 7 and
        // minute 30 give "07:30".
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectTimeListener != null) {
                    onSelectTimeListener.onSelectTime(hourDataAdapter.getItemText(selectHourPosition).getTitle() + ":" + minutesDataAdapter.getItemText(selectMinutesPosition).getTitle());
                }
                dismiss();
            }
        });
        // The back key and outside taps cannot close it; only the two buttons dismiss the dialog.
        setCancelable(false);
        show();
    }


    /**
     * Runs once from the constructor; requestWindowFeature must come before content is added, so
     * addContentView is the last step.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_time, null);
        wheelHour = (WheelView) view.findViewById(R.id.wheelHour);
        wheelMinutes = (WheelView) view.findViewById(R.id.wheelMinutes);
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
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds rows 00 to 23, padding values below 10 with a leading zero, and marks only the row
     * equal to hour; an hour outside 0 to 23 marks no row.
     */
    private List<CodeItem> getHour(int hour) {
        List<CodeItem> listHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            CodeItem codeItem = new CodeItem();
            codeItem.setTitle(i < 10 ? "0" + i : String.valueOf(i));
            if (i == hour) {
                codeItem.setChooseStatus(1);
            } else {
                codeItem.setChooseStatus(0);
            }
            listHour.add(codeItem);
        }
        return listHour;
    }

    /**
     * Builds rows 00 to 59 the same way; for example, minutes 5 marks only "05".
     */
    private List<CodeItem> getMinutes(int minutes) {
        List<CodeItem> listMinutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            CodeItem codeItem = new CodeItem();
            codeItem.setTitle(i < 10 ? "0" + i : String.valueOf(i));
            if (minutes == i) {
                codeItem.setChooseStatus(1);
            } else {
                codeItem.setChooseStatus(0);
            }
            listMinutes.add(codeItem);
        }
        return listMinutes;
    }


    /**
     * Receives the confirmed time as two zero-padded fields joined by a colon.
     */
    public interface OnSelectTimeListener {
        void onSelectTime(String time);
    }
}
