/*
 * Supplies WheelView with its row count and with row views inflated from itemResource. Each row's
 * CodeItem title is written into the itemTextResource TextView, and its colour shows chooseStatus.
 * The list is stored as given. WheelView registers a DataSetObserver, so calling
 * notifyDataChangedEvent after editing the list or choose states redraws the wheel.
 */
package net.belrobex.library.widget.wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 滚轮适配器: 每项由 itemResource 布局生成, 标题显示在 itemTextResource 上, 选中项颜色加深
 */
public class ArrayWheelAdapter<T extends CodeItem> {
    /**
     * Opaque ARGB colours: dark grey for an item whose chooseStatus is 1, light grey otherwise.
     */
    private static final int COLOR_CHOOSE = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFAAAAAA;

    private Context context;
    private List<T> items;
    private int itemResource;
    private int itemTextResource;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, List<T> items, int itemResource, int itemTextResource) {
        this.context = context;
        this.items = items;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Returns the item itself, not its text; index must be within the list.
     */
    public T getItemText(int index) {
        return items.get(index);
    }

    /**
     * 取得 index 项的视图, convertView 不为空时复用
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching lets the row's layout_* attributes become
            // LayoutParams, which WheelView reads to find the row height.
            convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        // itemTextResource must name a TextView inside itemResource. The colour is set on every
        // call because a reused view still carries the previous item's colour.
        TextView textView = (TextView) convertView.findViewById(itemTextResource);
        T item = items.get(index);
        textView.setText(item.getTitle());
        textView.setTextColor(item.getChooseStatus() == 1 ? COLOR_CHOOSE : COLOR_NORMAL);
        return convertView;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataChangedEvent() {
        // Calls onChanged on each registered observer; for WheelView that means invalidate.
        observable.notifyChanged();
    }
}
