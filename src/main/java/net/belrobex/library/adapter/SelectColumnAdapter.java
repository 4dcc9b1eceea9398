/*
 * Adapter for the draggable grid of chosen columns, built on AbsTileAdapter. Each cell is a
 * TileView that receives the shared selection listener, the edit flag and its item on every bind.
 * setVisiblePosition lets a caller hide or show a single tile, and getDragEntity reads the entity
 * back from a tile view.
 */
package net.belrobex.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.belrobex.library.R;
import net.belrobex.library.widget.column.IDragEntity;
import net.belrobex.library.widget.column.adapter.AbsTileAdapter;

/**
 * Presumably tile 0 stays in place; the position tag set in getView is read by TileView's long
 * press for that.
 */
public class SelectColumnAdapter extends AbsTileAdapter {

    private boolean isEdit = false;
    /**
     * -1 matches no position, so no tile's visibility is forced until setVisiblePosition is
     * called.
     */
    private int visiblePosition = -1;
    private boolean visible = false;
    private TileView.OnSelectedListener mListener;

    public SelectColumnAdapter(Context context, DragDropListener dragDropListener, TileView.OnSelectedListener listener) {
        super(context, dragDropListener);
        this.mListener = listener;
        setTilesStartLimit(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TileView tileView = null;
        // Only TileView instances are reused; any other recycled view is replaced by a fresh
        // inflate.
        if (convertView != null && convertView instanceof TileView) {
            tileView = (TileView) convertView;
        }
        if (tileView == null) {
            tileView = (TileView) View.inflate(mContext, R.layout.common_edit_column, null);
        }
        // Listener, edit state and data are set on every bind because recycled tiles still carry
        // the previous position's state.
        tileView.setListener(mListener);
        tileView.setEdit(isEdit);
        tileView.renderData(getItem(position));
        // The tag carries the position; TileView's long press reads it so the first tile is not
        // dragged.
        tileView.setTag(position);

        // Only the tile at visiblePosition gets its visibility set: shown when visible is true and
        // hidden but still taking space when false.
        if (visible && visiblePosition == position) {
            tileView.setVisibility(View.VISIBLE);
        }
        if (!visible && visiblePosition == position) {
            tileView.setVisibility(View.INVISIBLE);
        }
        return tileView;
    }

    @Override
    protected IDragEntity getDragEntity(View view) {
        // Assumes the view came from getView, so the cast to TileView holds.
        return ((TileView) view).getDragEntity();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Redraws so the chosen tile takes its new visibility.
     */
    public void setVisiblePosition(int visiblePosition, boolean flag) {
        this.visiblePosition = visiblePosition;
        this.visible = flag;
        notifyDataSetChanged();
    }
}
