/*
 * Holds the tiles for a DragDropListView and reorders them while a drag moves. At start, the
 * dragged entry is taken out and its slot is left null, which getItem returns during the drag.
 * Each hover moves that null slot to the hovered position. At finish, the entry is put back into
 * the slot and the list is passed to onDataSetChangedForResult. Entries below mTilesStartLimit are
 * never moved, because both the drag source and the hover target must be at or above it.
 */
package net.belrobex.library.widget.column.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.widget.column.DragDropListView;
import net.belrobex.library.widget.column.IDragEntity;

/**
 * 可拖拽排序的格子适配器: 拖拽时被拖项的位置留空(null), 空位随手指移动, 松手后放回并回调新顺序
 */
public abstract class AbsTileAdapter extends BaseAdapter implements DragDropListView.OnDragDropListener {
    protected Context mContext;
    private DragDropListener mDragDropListener;
    /**
     * setData replaces this list rather than changing it, and getmDragEntries returns the live
     * list.
     */
    private ArrayList<IDragEntity> mDragEntries = new ArrayList<>();
    private int mTilesStartLimit = 0;   //下标小于它的格子不参与拖拽
    private IDragEntity mDraggedEntry;
    /**
     * Current index of the empty slot during a drag.
     */
    private int mDropIndex = -1;

    public interface DragDropListener {
        DragDropListView getDragDropListView();

        void onDataSetChangedForResult(ArrayList<IDragEntity> list);
    }

    public AbsTileAdapter(Context context, DragDropListener dragDropListener) {
        this.mContext = context;
        this.mDragDropListener = dragDropListener;
    }

    /** 取得格子视图对应的数据 */
    protected abstract IDragEntity getDragEntity(View view);

    public void setTilesStartLimit(int limit) {
        mTilesStartLimit = limit;
    }

    public void setData(List<IDragEntity> list) {
        // Copied, so later changes to the caller's list do not reach the adapter.
        mDragEntries = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public ArrayList<IDragEntity> getmDragEntries() {
        return mDragEntries;
    }

    @Override
    public int getCount() {
        return mDragEntries.size();
    }

    @Override
    public IDragEntity getItem(int position) {
        return mDragEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onDragStarted(int x, int y, View view) {
        // indexOf uses equals; an entry that is not found gives -1, which is below any limit of 0
        // or more and ends the drag here.
        int index = mDragEntries.indexOf(getDragEntity(view));
        if (index < mTilesStartLimit) {
            return;
        }
        // set returns the replaced element, the dragged entry, and leaves null in its slot.
        mDraggedEntry = mDragEntries.set(index, null);
        mDropIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void onDragHovered(int x, int y, View view) {
        // Ignored when no drag was started here, e.g. when a fixed tile was grabbed.
        if (mDraggedEntry == null) {
            return;
        }
        // Moves the null slot; e.g. [A,null,C,D] with drop index 1 and a hover at 3 becomes
        // [A,C,D,null]. A view the grid does not know gives -1, which the limit check rejects when
        // the limit is 0 or more.
        int index = mDragDropListener.getDragDropListView().getPositionForView(view);
        if (index >= mTilesStartLimit && index != mDropIndex) {
            mDragEntries.add(index, mDragEntries.remove(mDropIndex));
            mDropIndex = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDragFinished(int x, int y) {
        if (mDraggedEntry == null) {
            return;
        }
        mDragEntries.set(mDropIndex, mDraggedEntry);
        mDraggedEntry = null;
        notifyDataSetChanged();
        // The live list is passed, not a copy.
        mDragDropListener.onDataSetChangedForResult(mDragEntries);
    }
}
