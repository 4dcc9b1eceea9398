/*
 * Base adapter for expandable lists whose groups sit in one list of BaseEntity subtypes, while
 * subclasses supply children and both row views. Group ids and child ids are just their positions
 * and are declared unstable. Data only grows through setList and addObject until clear empties it.
 */
package net.belrobex.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

public abstract class BaseCommExpandableListAdapter<T extends BaseEntity> extends BaseExpandableListAdapter {

    /**
     * Group data owned by the adapter; setList copies items into it rather than keeping the
     * caller's list.
     */
    protected List<T> listGroupData = new ArrayList<T>();
    protected Context mContext;

    /**
     * 填充器对象，构造函数中通过Context获得
     */
    protected LayoutInflater inflater;

    public BaseCommExpandableListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // The null checks guard only the field itself; getGroup with a position outside the list
        // still throws.
        return listGroupData == null ? 0 : listGroupData.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listGroupData == null ? null : listGroupData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, so they change when groups move; hasStableIds returning false
        // matches this.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is clickable, so child click listeners always fire.
        return true;
    }

    /**
     * 清空
     */
    public void clear() {
        // Does not notify the list, so callers must refresh, for example by a following setList
        // call.
        listGroupData.clear();
    }

    /**
     * Appends, not replaces: three groups plus a list of two gives five. A null or empty list adds
     * nothing but still refreshes.
     */
    public void setList(List<T> listData) {
        if (listData != null && listData.size() > 0) {
            listGroupData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addObject(T t) {
        // Null groups are ignored and trigger no refresh.
        if (t != null) {
            this.listGroupData.add(t);
            notifyDataSetChanged();
        }
    }

    @Override
    public abstract Object getChild(int groupPosition, int childPosition);


    @Override
    public abstract int getChildrenCount(int groupPosition);

    @Override
    public abstract View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    @Override
    public abstract View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);
}
