/*
 * A list adapter that shows each student as one text line: the name, followed by the class name
 * when one is present.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.entity.StudentEntity;

import net.belrobex.library.adapter.BaseCommAdapter;

/**
 * 选择学生列表: 每行一个学生的姓名 (有班级时附上班级)
 */
public class SelectStudentAdapter extends BaseCommAdapter<StudentEntity> {

    public SelectStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is passed in.
            convertView = inflater.inflate(R.layout.common_select_item, parent, false);
        }
        StudentEntity studentEntity = getItem(position);
        // A null name becomes "". An empty class name leaves the name alone; otherwise the class
        // follows after two spaces.
        String name = TextUtils.isEmpty(studentEntity.getStudentName()) ? "" : studentEntity.getStudentName();
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(studentEntity.getClassName()) ? name : name + "  " + studentEntity.getClassName());
        return convertView;
    }
}
