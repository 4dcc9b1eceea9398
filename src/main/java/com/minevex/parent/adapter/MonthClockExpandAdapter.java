/*
 * Shows month-clock data as an expandable list. Each MonthClockGroupEntity is a group row showing
 * its type and day count, and each string in its date list is a child row. Child counts and child
 * items are read from the group list held by the base adapter. getGroupView uses getChildrenCount
 * to decide whether the expand arrow appears. Row views are reused, with a holder stored in each
 * view's tag.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.MonthClockGroupEntity;

import net.belrobex.library.adapter.BaseCommExpandableListAdapter;

public class MonthClockExpandAdapter extends BaseCommExpandableListAdapter<MonthClockGroupEntity> {


    public MonthClockExpandAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group list counts as zero children, and so does a group whose date list is null.
        // A group with dates a, b and c gives 3.
        return (listGroupData == null ? 0 : (listGroupData.get(groupPosition).getDateList() == null ? 0 : listGroupData.get(groupPosition).getDateList().size()));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group list or the group itself is null. Otherwise the child is the
        // date string at childPosition.
        return (listGroupData == null || listGroupData.get(groupPosition) == null) ? null : listGroupData.get(groupPosition).getDateList().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder groupHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_month_clock_group_item, parent, false);
            groupHolder = new ViewGroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewGroupHolder) convertView.getTag();
        }

        // 组内有子项的 - 设置是大于号还是小于号
        int childrenCount = getChildrenCount(groupPosition);
        // With no children the arrow is hidden, since the group has nothing to expand. With
        // children it shows the open or closed image to match isExpanded.
        if (childrenCount > 0) {
            groupHolder.ivClose.setVisibility(View.VISIBLE);
            if (isExpanded) {
                groupHolder.ivClose.setImageResource(R.mipmap.check_open);
            } else {
                groupHolder.ivClose.setImageResource(R.mipmap.check_close);
            }
        } else {
            groupHolder.ivClose.setVisibility(View.GONE);
        }

        MonthClockGroupEntity monthClockGroupEntity = (MonthClockGroupEntity) getGroup(groupPosition);// 根据组下标获取组数据源对象
        if (monthClockGroupEntity != null) {
            groupHolder.tvGroupTitle.setText(monthClockGroupEntity.getType());
            // String.valueOf makes the count show as text. Passing the int straight to setText
            // would treat it as a resource id.
            groupHolder.tvGroupDays.setText(String.valueOf(monthClockGroupEntity.getDayCount()));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHolder childHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_month_clock_child_item, parent, false);
            childHolder = new ViewChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) convertView.getTag();
        }
        String date = (String) getChild(groupPosition, childPosition);
        if (date != null) {
            childHolder.tvDate.setText(date);
        }
        return convertView;
    }


    static class ViewGroupHolder {
        @Bind(R.id.tvGroupTitle)
        TextView tvGroupTitle;
        @Bind(R.id.tvGroupDays)
        TextView tvGroupDays;
        @Bind(R.id.ivClose)
        ImageView ivClose;

        ViewGroupHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class ViewChildHolder {
        @Bind(R.id.tvDate)
        TextView tvDate;

        ViewChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
