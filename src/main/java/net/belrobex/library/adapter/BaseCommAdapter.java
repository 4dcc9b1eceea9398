/*
 * Keeps items in one ArrayList that backs the count and item lookups. setList and addObject append
 * and clear empties the list, and each change calls notifyDataSetChanged so the list redraws.
 */
package net.belrobex.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

/**
 * Base list adapter over a list of T; subclasses supply getView.
 */
public abstract class BaseCommAdapter<T extends BaseEntity> extends BaseAdapter {

    protected List<T> listData = new ArrayList<T>();
    protected Context mContext;
    protected LayoutInflater inflater;

    public BaseCommAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces; null or empty input only redraws.
     */
    public void setList(List<T> listData) {
        if (listData != null && listData.size() > 0) {
            this.listData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addObject(T t) {
        // A null item is ignored without a redraw.
        if (t != null) {
            listData.add(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空
     */
    public void clear() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list.
     */
    public List<T> getListData() {
        return listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public T getItem(int position) {
        // position must lie between 0 and getCount() - 1, since ArrayList.get throws otherwise.
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are inserted or removed.
        return position;
    }
}
