/*
 * Shows a one-wheel picker dialog over a list of SelectEntity items and reports the chosen item's
 * type and title to a listener. showSelect turns the entries into CodeItem rows with getData and
 * sets them on the wheel. A change listener keeps the current index in selectPosition, and confirm
 * reads the item at that index before it dismisses.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.entity.SelectEntity;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.CodeItem;
import net.belrobex.library.widget.wheel.OnWheelChangedListener;
import net.belrobex.library.widget.wheel.WheelView;

/**
 * 显示选择对话框
 *
 */
public class ShowSelectDialog extends Dialog {
    private Context context;

    private TextView btnConfirm;
    private WheelView wheelRank;

    /**
     * This is the index of the current wheel item. It starts at 0 to match getData marking the
     * first item chosen, and showSelect puts the wheel back to 0 before it sets a new list.
     */
    private int selectPosition = 0;
    /**
     * Replaced on each showSelect call; the change listener and confirm read this field, so they
     * use the list set last.
     */
    private ArrayWheelAdapter rankAdapter;

    public ShowSelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 显示选择对话框
     *
     * @param onSelectRankListener
     */
    public void showSelect(List<SelectEntity> selectList, final OnSelectRankListener onSelectRankListener) {
        // 设置不循环显示 设置显示几个
        wheelRank.setCyclic(false);
        wheelRank.setVisibleItems(1);

        // The wheel goes back to 0 while the earlier list is still set; the listeners (one more
        // each call) and the confirm button then read this call's list.
        wheelRank.setCurrentItem(0);
        rankAdapter = new ArrayWheelAdapter<>(context, getData(selectList), R.layout.common_select_item, R.id.tvTitle);
        wheelRank.setViewAdapter(rankAdapter);

        wheelRank.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The chosen mark moves from the old item to the new one and the adapter is told
                // to redraw.
                selectPosition = newValue;
                rankAdapter.getItemText(newValue).setChooseStatus(1);
                rankAdapter.getItemText(oldValue).setChooseStatus(0);
                rankAdapter.notifyDataChangedEvent();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSelectRankListener != null) {
                    // type and title were copied from the SelectEntity in getData, so the listener
                    // gets back that entry's own type and title.
                    CodeItem codeItem = rankAdapter.getItemText(selectPosition);
                    onSelectRankListener.onSelectRank(codeItem.getType(), codeItem.getTitle());
                }
                dismiss();
            }
        });
        // With cancelable off, the back key and outside touches don't close it; only the two
        // buttons do.
        setCancelable(false);
        show();
    }

    /**
     * 将选择项转换为滚轮数据，默认选中第一项
     *
     */
    private List<CodeItem> getData(List<SelectEntity> selectList) {
        // Order is kept, so wheel index i is entry i of selectList; an empty list gives an empty
        // wheel.
        List<CodeItem> listData = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            CodeItem codeItem = new CodeItem();

            SelectEntity selectEntity = selectList.get(i);
            codeItem.setTitle(selectEntity.getTitle());
            codeItem.setType(selectEntity.getType());
            if (i == 0) {
                codeItem.setChooseStatus(1);
            } else {
                codeItem.setChooseStatus(0);
            }
            listData.add(codeItem);
        }
        return listData;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_show_select, null);

        wheelRank = (WheelView) view.findViewById(R.id.wheelRank);
        btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The no-title feature is requested before addContentView, since Android needs window
        // features requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called only when confirm is pressed; cancel just dismisses.
     */
    public interface OnSelectRankListener {
        void onSelectRank(int type, String title);
    }
}
