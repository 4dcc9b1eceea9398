/*
 * Card tile that shows one drag entity's name, image and an optional delete badge, and lets the
 * entity be picked or dragged. renderData fills the child views looked up in onFinishInflate, so
 * the layout must be inflated before data is bound. setEdit should run before renderData because
 * the badge is chosen at render time. A click hands the current entity to the listener, while a
 * long click in edit mode starts a drag carrying DragDropListView.DRAG_TILE as its local state.
 */
package net.belrobex.library.adapter;

import android.content.ClipData;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.belrobex.library.R;
import net.belrobex.library.entitys.TitleEntity;
import net.belrobex.library.utils.BaseViewUtils;
import net.belrobex.library.widget.column.DragDropListView;
import net.belrobex.library.widget.column.IDragEntity;

public class TileView extends CardView {
    private boolean isEdit = false;
    /**
     * The drag carries no clip content; its meaning travels in the local state DRAG_TILE instead.
     */
    private static final ClipData EMPTY_CLIP_DATA = ClipData.newPlainText("", "");
    private ImageView ivEdit;
    private TextView tvName;
    private ImageView ivImg;
    private IDragEntity mIDragEntity;
    private Context context;

    /**
     * Tile Click event
     */
    public interface OnSelectedListener {
        void onTileSelected(IDragEntity entity);
    }

    protected OnSelectedListener mListener;

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivEdit = (ImageView) findViewById(R.id.ivEdit);
        tvName = (TextView) findViewById(R.id.tvName);
        ivImg = (ImageView) findViewById(R.id.ivImg);
        this.setOnClickListener(createClickListener());
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a tile tagged with a non-zero Integer can be dragged, and only in edit
                // mode, so a tile tagged 0 stays in place.
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    if (tag != 0 && isEdit) {
                        v.startDrag(
                                EMPTY_CLIP_DATA,
                                new DragShadowBuilder(),
                                DragDropListView.DRAG_TILE,
                                0);
                    }
                }
                // Returning true consumes every long click, so the click listener does not also
                // fire after it.
                return true;
            }
        });
    }

    protected OnClickListener createClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTileSelected(mIDragEntity);
                }
            }
        };
    }

    public IDragEntity getDragEntity() {
        return mIDragEntity;
    }

    public void renderData(IDragEntity entity) {
        this.mIDragEntity = entity;
        if (mIDragEntity != null) {
            if (mIDragEntity instanceof TitleEntity) {
                if (isEdit) {
                    // The entity with id 1 never shows the delete badge, even in edit mode.
                    if (((TitleEntity) mIDragEntity).getId() == 1) {
                        ivEdit.setVisibility(GONE);
                    } else {
                        ivEdit.setVisibility(VISIBLE);
                        ivEdit.setImageResource(R.mipmap.program_icon_delete);
                    }
                } else {
                    ivEdit.setVisibility(GONE);
                }
                tvName.setText(((TitleEntity) mIDragEntity).getName());
                // The image resource is looked up by the name from getImgSelect among the mipmap
                // resources.
                ivImg.setImageResource(BaseViewUtils.getResId(context, "mipmap", ((TitleEntity) mIDragEntity).getImgSelect()));
            }
            this.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tile's space in its parent layout when there is
            // no entity.
            this.setVisibility(View.INVISIBLE);
        }

    }

    public void setListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
