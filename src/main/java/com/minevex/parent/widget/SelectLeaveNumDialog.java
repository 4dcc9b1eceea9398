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

import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

/**
 * Single-wheel dialog for choosing a count from 1 to num, returned as its text.
 */
public class SelectLeaveNumDialog extends Dialog {
    private Context mContext;
    private WheelView wheelLeave;
    private TextView btnCancel;
    private TextView btnConfirm;

    private int selectLeavePosition = 0;
    private int allNum = 0;
    private ArrayWheelAdapter leaveAdapter;

    public SelectLeaveNumDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * selectNum is 1-based but the wheel is 0-based, so selectNum 3 selects row index 2; selectNum
     * below 1 leaves the wheel on its first row, which confirm then picks.
     */
    public void showSelect(int selectNum, int num, final OnSelectLeaveNumListener onSelectLeaveListener) {
        wheelLeave.setCyclic(false);
        wheelLeave.setVisibleItems(1);
        // allNum must be set before getData, since getData reads it as the row count; with num 0
        // the list is empty and confirm has no row to read.
        allNum = num;
        // The wheel goes back to its first row while the earlier list is still set, so no row
        // change below can index past a shorter list.
        wheelLeave.setCurrentItem(0);
        leaveAdapter = new ArrayWheelAdapter(mContext, getData(selectNum), R.layout.common_wheel_item, R.id.tvTitle);
        wheelLeave.setViewAdapter(leaveAdapter);
        wheelLeave.setCurrentItem(selectNum - 1);
        selectLeavePosition = wheelLeave.getCurrentItem();

        // Each call adds another listener to the same wheel; each reads the current list, and the
        // flag swap keeps only the current row marked chosen.
        wheelLeave.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectLeavePosition = newValue;
                leaveAdapter.getItemText(newValue).setChooseStatus(1);
                leaveAdapter.getItemText(oldValue).setChooseStatus(0);
                leaveAdapter.notifyDataChangedEvent();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectLeaveListener != null) {
                    // Reports only the row title, for example "3" for index 2, not its position.
                    onSelectLeaveListener.onSelectNum(leaveAdapter.getItemText(selectLeavePosition).getTitle());
                }
                dismiss();
            }
        });
        setCancelable(false);
        show();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_leave, null);
        wheelLeave = (WheelView) view.findViewById(R.id.wheelLeave);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must run before addContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Here selectNum is the 1-based number to mark, so with allNum 5 and selectNum 2 rows are "1"
     * to "5" and only "2" is marked.
     */
    public List<CodeItem> getData(int selectNum) {
        List<CodeItem> listData = new ArrayList<>();
        for (int i = 1; i <= allNum; i++) {
            CodeItem codeItem = new CodeItem();
            codeItem.setTitle(String.valueOf(i));
            if (selectNum == i) {
                codeItem.setChooseStatus(1);
            } else {
                codeItem.setChooseStatus(0);
            }
            listData.add(codeItem);
        }

        return listData;
    }

    public interface OnSelectLeaveNumListener {
        void onSelectNum(String num);
    }
}
