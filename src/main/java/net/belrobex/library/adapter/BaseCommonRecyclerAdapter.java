/*
 * Base RecyclerView adapter that keeps rows in its own list and leaves view creation and binding
 * to subclasses through createView and bindData. Every mutating method calls notifyDataSetChanged,
 * so the whole list redraws after each change. T is the ViewHolder type and E the BaseEntity row
 * type.
 */
package net.belrobex.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

public abstract class BaseCommonRecyclerAdapter<T extends RecyclerView.ViewHolder, E extends BaseEntity> extends RecyclerView.Adapter<T> {
    /**
     * Rows owned by the adapter; getItemCount and getItem read it directly.
     */
    protected List<E> listData = new ArrayList<E>();
    protected Context mContext;
    protected LayoutInflater inflater;

    public BaseCommonRecyclerAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the existing rows; null or empty input only refreshes. Call clear first to
     * replace the data.
     */
    public void setList(List<E> listData) {
        if (listData != null && listData.size() > 0) {
            this.listData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addObject(E t) {
        if (t != null) {
            this.listData.add(t);
            notifyDataSetChanged();
        }
    }

    /**
     * The position must be between 0 and the current size or List.add throws; a null item is
     * ignored.
     */
    public void addObject(int position,E t) {
        if (t != null) {
            this.listData.add(position,t);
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
     * 移除指定位置的数据
     */
    public void removeItem(int position) {
        // Later rows shift up by one; an out-of-range position throws.
        listData.remove(position);
        notifyDataSetChanged();
    }

    public E getItem(int index) {
        return listData == null ? null : listData.get(index);
    }

    /**
     * Returns the live list, so changes through it bypass the refresh calls above.
     */
    public List<E> getListData() {
        return listData;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates so subclasses can pick a layout per viewType.
        return createView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public abstract void bindData(T holder, int position);

    /**
     * Receives the viewType from onCreateViewHolder.
     */
    public abstract T createView(ViewGroup parent, int viewType);
}
