/*
 * A GridView that takes part in platform drag-and-drop. It accepts a drag only when the local
 * state is DRAG_TILE and the start point lies on a child. While the drag lasts, a bitmap copy of
 * that child in a separate overlay ImageView follows the pointer. Start, hover and finish are
 * passed to every listener registered on its DragDropController, with coordinates in this view's
 * own space. The overlay is placed through window coordinates, so it may live in any parent. The
 * touch offset recorded at start keeps the grabbed point under the finger.
 */
package net.belrobex.library.widget.column;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拖拽排序的栏目网格: 接收 TileView 发起的拖拽, 用覆盖层图片跟随手指, 并把拖拽过程交给 DragDropController 分发
 */
public class DragDropListView extends GridView {
    /** TileView 发起拖拽时携带的 localState */
    public static final String DRAG_TILE = "FAVORITE_TILE";

    private final DragDropController dragDropController = new DragDropController();
    private ImageView dragShadowOverlay;
    /**
     * Distance from the grabbed tile's top-left corner to the start point, so the shadow does not
     * jump to put its corner at the finger.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    /**
     * Reused buffers for window locations and hit tests, so no allocation happens per drag event.
     */
    private final int[] location = new int[2];
    private final Rect hitRect = new Rect();

    public interface OnDragDropListener {
        void onDragStarted(int x, int y, View view);

        void onDragHovered(int x, int y, View view);

        void onDragFinished(int x, int y);
    }

    /**
     * 把拖拽的开始、经过、结束分发给所有监听者
     */
    public static class DragDropController {
        /**
         * Listeners are called in the order they were added; contains uses equals, so an equal
         * listener is added only once.
         */
        private final List<OnDragDropListener> listeners = new ArrayList<>();

        public void addOnDragDropListener(OnDragDropListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        void handleDragStarted(int x, int y, View view) {
            for (OnDragDropListener listener : listeners) {
                listener.onDragStarted(x, y, view);
            }
        }

        void handleDragHovered(int x, int y, View view) {
            for (OnDragDropListener listener : listeners) {
                listener.onDragHovered(x, y, view);
            }
        }

        void handleDragFinished(int x, int y) {
            for (OnDragDropListener listener : listeners) {
                listener.onDragFinished(x, y);
            }
        }
    }

    public DragDropListView(Context context) {
        super(context);
    }

    public DragDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragDropController getDragDropController() {
        return dragDropController;
    }

    public void setDragShadowOverlay(ImageView overlay) {
        dragShadowOverlay = overlay;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Any other drag is declined.
                if (!DRAG_TILE.equals(event.getLocalState())) {
                    return false;
                }
                View child = getViewAt(x, y);
                // A start point in a gap between tiles also declines the drag.
                if (child == null) {
                    return false;
                }
                showShadow(child, x, y);
                dragDropController.handleDragStarted(x, y, child);
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // The shadow follows the pointer even over gaps, but hover is reported only over a
                // child.
                moveShadow(x, y);
                View hovered = getViewAt(x, y);
                if (hovered != null) {
                    dragDropController.handleDragHovered(x, y, hovered);
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // ACTION_DRAG_ENDED comes whether or not a drop happened, so the overlay is hidden
                // and its bitmap released here.
                if (dragShadowOverlay != null) {
                    dragShadowOverlay.setVisibility(GONE);
                    dragShadowOverlay.setImageBitmap(null);
                }
                dragDropController.handleDragFinished(x, y);
                break;
        }
        return true;
    }

    /**
     * Hit rects are in this view's coordinates, the same space as drag event coordinates; returns
     * the first child containing the point, or null.
     */
    private View getViewAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    /**
     * 把被拖的格子画到覆盖层上显示
     */
    private void showShadow(View child, int x, int y) {
        if (dragShadowOverlay == null) {
            return;
        }
        // A bitmap of the child's current size; child.draw paints it from the child's own origin.
        Bitmap bitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
        child.draw(new Canvas(bitmap));
        dragShadowOverlay.setImageBitmap(bitmap);
        dragShadowOverlay.setVisibility(VISIBLE);
        // e.g. a tile at (200,100) grabbed at (230,140) gives offsets 30 and 40.
        touchOffsetX = x - child.getLeft();
        touchOffsetY = y - child.getTop();
        moveShadow(x, y);
    }

    private void moveShadow(int x, int y) {
        if (dragShadowOverlay == null) {
            return;
        }
        // Computes the tile's top-left in window space, then subtracts the overlay parent's window
        // position, because setX/setY are relative to that parent. The location array is reused,
        // so left and top are taken before the second call overwrites it. E.g. this view at window
        // (0,300), point (230,440) and offset (30,40) give (200,700); a parent at (0,100) puts the
        // overlay at (200,600).
        getLocationInWindow(location);
        int left = location[0] + x - touchOffsetX;
        int top = location[1] + y - touchOffsetY;
        ((View) dragShadowOverlay.getParent()).getLocationInWindow(location);
        dragShadowOverlay.setX(left - location[0]);
        dragShadowOverlay.setY(top - location[1]);
    }
}
