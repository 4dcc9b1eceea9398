/*
 * Shows a list of StudentEntity rows in a dialog and hands the tapped student to the caller's
 * listener before closing. The constructor inflates the layout and attaches one
 * SelectStudentAdapter that lasts for the dialog's life. setListData swaps that adapter's list,
 * installs a fresh item-click handler and shows the dialog. getTvTitle exposes the title view to
 * callers.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.adapter.SelectStudentAdapter;
import com.minevex.parent.entity.StudentEntity;

import java.util.List;

public class SelectStudentDialog extends Dialog {

    private Context mContext;
    private ListView listView;
    private TextView tvTitle;

    private SelectStudentAdapter selectStudentAdapter;

    public SelectStudentDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        // initView must run first, since it assigns listView before the adapter is attached.
        selectStudentAdapter = new SelectStudentAdapter(context);
        listView.setAdapter(selectStudentAdapter);
    }

    /**
     * listData replaces the adapter's rows. The listener must be non-null, since the click handler
     * calls it without a check.
     */
    public void setListData(List<StudentEntity> listData, final OnViewItemClickListener onViewItemClickListener) {
        selectStudentAdapter.setList(listData);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter, so getItem returns the tapped row's StudentEntity;
                // the dialog closes only after the callback returns.
                onViewItemClickListener.onItemClick((StudentEntity) selectStudentAdapter.getItem(position));
                dismiss();
            }
        });
        show();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_student, null);
        listView = (ListView) view.findViewById(R.id.listView);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        // requestWindowFeature must precede adding content, so the view is added last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }


    public TextView getTvTitle() {
        return tvTitle;
    }

    public interface OnViewItemClickListener {
        void onItemClick(StudentEntity info);
    }

}
