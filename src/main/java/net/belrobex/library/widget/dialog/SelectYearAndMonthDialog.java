/*
 * Shows a year wheel and a month wheel and reports the confirmed year and month (1 to 12) through
 * SelectYearAndMonthInterface. The constructor inflates the layout and binds the views.
 * showAlertInfo builds CodeItem lists for both wheels, places each wheel on the given value,
 * attaches the change and click listeners and shows the dialog. The selected indexes live in two
 * fields that the change listeners write and the confirm button reads. Each item's choose status
 * is 1 for the selected entry and 0 for the others.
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
import java.util.Calendar;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

/**
 * <p>@Description: 筛选对话框
 */
public class SelectYearAndMonthDialog extends Dialog {
    private Context mContext;
    private WheelView yearSelect;
    private WheelView monthSelect;
    private ArrayWheelAdapter yearDataAdapter;
    private ArrayWheelAdapter monthDataAdapter;
    private TextView btnCancel;
    private TextView btnConfirm;

    /**
     * These are wheel indexes; the month index is month - 1 because month 1 sits at index 0.
     */
    private int selectYearPosition = 0;
    private int selectMonthPosition = 0;

    public SelectYearAndMonthDialog(@NonNull Context context) {
        super(context, R.style.customProgressDialog);
        mContext = context;
        initView();
    }

    /**
     * 获取数据显示提示框
     */
    public void showAlertInfo(int year, int month, SelectYearAndMonthInterface selectYearAndMonthInterface) {
        yearSelect.setCyclic(false);
        yearSelect.setVisibleItems(1);
        List<CodeItem> listYear = getYearData(year);
        yearDataAdapter = new ArrayWheelAdapter<CodeItem>(mContext, listYear, R.layout.common_wheel_item, R.id.tvTitle);
        yearSelect.setViewAdapter(yearDataAdapter);
        // A year outside the twenty-year list matches nothing, so the wheel starts at index 0, the
        // earliest year.
        selectYearPosition = getSelectItem(year, listYear);
        yearSelect.setCurrentItem(selectYearPosition);

        monthSelect.setCyclic(true);
        monthSelect.setVisibleItems(2);
        List<CodeItem> listMonth = getMonthData(month);
        monthDataAdapter = new ArrayWheelAdapter<CodeItem>(mContext, listMonth, R.layout.common_wheel_item, R.id.tvTitle);
        monthSelect.setViewAdapter(monthDataAdapter);
        // A month value maps to index value - 1; for example, month 3 selects index 2, the item
        // titled 3.
        selectMonthPosition = month - 1;
        monthSelect.setCurrentItem(selectMonthPosition);

        yearSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectYearPosition = newValue;
                CodeItem newCodeItem = yearDataAdapter.getItemText(newValue);
                // Moves the selected mark from the old item to the new one before the adapter
                // redraws.
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = yearDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                yearDataAdapter.notifyDataChangedEvent();
                // Changing the year always resets the month wheel to index 0, which is month 1.
                monthSelect.setCurrentItem(0);
            }
        });

        monthSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectMonthPosition = newValue;
                CodeItem newCodeItem = monthDataAdapter.getItemText(newValue);
                newCodeItem.setChooseStatus(1);
                CodeItem oldCodeItem = monthDataAdapter.getItemText(oldValue);
                oldCodeItem.setChooseStatus(0);
                monthDataAdapter.notifyDataChangedEvent();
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
                // The titles are parsed back to numbers; with current year C, year index 10 and
                // month index 2 yield selectDate(C, 3).
                if (selectYearAndMonthInterface != null) {
                    selectYearAndMonthInterface.selectDate(
                            Integer.valueOf(yearDataAdapter.getItemText(selectYearPosition).getTitle()),
                            Integer.valueOf(monthDataAdapter.getItemText(selectMonthPosition).getTitle()));
                }
                dismiss();
            }
        });

        // Only the two buttons close the dialog; back-key cancel is off.
        setCancelable(false);
        show();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_year_and_month, null);

        yearSelect = (WheelView) view.findViewById(R.id.year);
        monthSelect = (WheelView) view.findViewById(R.id.month);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);

        // This is requested before addContentView, because window features cannot be requested
        // once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 获取 数据
     */
    public List<CodeItem> getYearData(int year) {
        List<CodeItem> list = new ArrayList<>();

        // The range depends on the device clock: with current year C, the list holds C-10 through
        // C+9, twenty entries, with C at index 10.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int startYear = currentYear - 10;
        for (int i = 0; i < 20; i++) {
            CodeItem codeItem = new CodeItem();
            if (startYear + i == year) {
                codeItem.setChooseStatus(1);//当前项变灰
            } else {
                codeItem.setChooseStatus(0);
            }
            codeItem.setTitle(String.valueOf(startYear + i));
            list.add(codeItem);
        }

        return list;
    }

    /**
     * 获取被选中位置
     */
    public int getSelectItem(int selectDate, List<CodeItem> list) {
        // Keeps the last match and falls back to 0 when there is none; every title must parse as
        // an int.
        int selectPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            CodeItem codeItem = list.get(i);
            int year = Integer.valueOf(codeItem.getTitle());
            if (year == selectDate) {
                selectPosition = i;
            }
        }
        return selectPosition;
    }

    /**
     * 获取数据
     */
    public List<CodeItem> getMonthData(int month) {
        List<CodeItem> list = new ArrayList<>();
        // Builds twelve items titled 1 to 12; the item at index i stands for month i + 1, and only
        // the one equal to month is flagged.
        for (int i = 0; i < 12; i++) {
            CodeItem codeItem = new CodeItem();
            if (month == i + 1) {
                codeItem.setChooseStatus(1);//当前项变灰
            } else {
                codeItem.setChooseStatus(0);
            }
            codeItem.setTitle(String.valueOf(i + 1));
            list.add(codeItem);
        }
        return list;
    }

    /** 选择日期回调 */
    public interface SelectYearAndMonthInterface {
        /**
         * Delivers the numeric year and a month counted from 1.
         */
        void selectDate(int year, int month);
    }
}
