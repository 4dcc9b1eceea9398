/*
 * Shows a dialog with a one-row wheel of three fixed choices and reports the confirmed title and
 * its index. The constructor inflates the layout and wires the cancel button once. showSelect
 * builds the list with the given index marked, puts the wheel on that index, and attaches change
 * and confirm handlers. A wheel change moves the chosen flag from the old row to the new one and
 * records the position that confirm later reads.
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

import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

public class SelectLeaveDialog extends Dialog {
    private Context mContext;
    private WheelView wheelLeave;
    private TextView btnCancel;
    private TextView btnConfirm;

    /**
     * Index of the row that confirm reports; it is set from type when shown and updated by every
     * wheel change.
     */
    private int selectLeavePosition = 0;

    public SelectLeaveDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * type is the 0-based index of the row to preselect (0 "全天", 1 "上午半天", 2 "下午半天"), so it must
     * be 0, 1 or 2; it both marks that row in getData and positions the wheel.
     */
    public void showSelect(int type, final OnSelectLeaveListener onSelectLeaveListener) {
        wheelLeave.setCyclic(false);
        wheelLeave.setVisibleItems(1);
        final ArrayWheelAdapter leaveAdapter = new ArrayWheelAdapter(mContext, getData(type), R.layout.common_wheel_item, R.id.tvTitle);
        wheelLeave.setViewAdapter(leaveAdapter);
        selectLeavePosition = type;
        wheelLeave.setCurrentItem(selectLeavePosition);

        // On each row change the chosen flag moves from oldValue to newValue. For example,
        // scrolling from 0 to 2 marks "下午半天" and clears "全天", and the adapter is then told to
        // redraw.
        wheelLeave.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectLeavePosition = newValue;
                leaveAdapter.getItemText(newValue).setChooseStatus(1);
                leaveAdapter.getItemText(oldValue).setChooseStatus(0);
                leaveAdapter.notifyDataChangedEvent();
            }
        });
        // Confirm reports the title and index of the last recorded row, so index 1 gives "上午半天"
        // and 1, then closes; with a null listener it just closes.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectLeaveListener != null) {
                    onSelectLeaveListener.onSelectLeave(leaveAdapter.getItemText(selectLeavePosition).getTitle(), selectLeavePosition);
                }
                dismiss();
            }
        });
        // The back key and outside taps cannot close it, so only the two buttons dismiss the
        // dialog.
        setCancelable(false);
        show();
    }


    /**
     * Runs once from the constructor; requestWindowFeature must come before any content is added,
     * which is why addContentView is the last step.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_leave, null);
        wheelLeave = (WheelView) view.findViewById(R.id.wheelLeave);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);

        // Cancel only dismisses, so the select listener is not called.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background only the inflated layout's own background is
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the three fixed rows in order and sets chooseStatus 1 only on the row whose index
     * equals type; for example, type 2 marks only "下午半天". Each call returns a new list.
     */
    public List<CodeItem> getData(int type) {
        List<CodeItem> listData = new ArrayList<>();
        CodeItem codeItem = new CodeItem();
        codeItem.setTitle("全天");
        if (type == 0) {
            codeItem.setChooseStatus(1);
        } else {
            codeItem.setChooseStatus(0);
        }
        listData.add(codeItem);

        codeItem = new CodeItem();
        codeItem.setTitle("上午半天");
        if (type == 1) {
            codeItem.setChooseStatus(1);
        } else {
            codeItem.setChooseStatus(0);
        }
        listData.add(codeItem);

        codeItem = new CodeItem();
        codeItem.setTitle("下午半天");
        if (type == 2) {
            codeItem.setChooseStatus(1);
        } else {
            codeItem.setChooseStatus(0);
        }
        listData.add(codeItem);

        return listData;
    }

    /**
     * Receives the confirmed row's title and its 0-based index.
     */
    public interface OnSelectLeaveListener {
        void onSelectLeave(String message, int selectPosition);
    }
}
