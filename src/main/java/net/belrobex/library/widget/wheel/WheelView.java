/*
 * A vertical picker that draws adapter row views directly on its canvas, one row above another,
 * with the current item between two divider lines. Dragging and flinging feed pixel deltas to
 * doScroll. doScroll accumulates scrollingOffset and moves currentItem once the offset passes half
 * a row, notifying listeners through changeItem. When a fling ends, runs into an end, or the
 * finger lifts slowly, justify scrolls the remaining offset back to zero. The row height is
 * measured once from a row view and cached until the adapter changes.
 */
package net.belrobex.library.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 上下拖动或甩动切换当前项, 停下时对齐到中间一项
 */
public class WheelView extends View {
    private ArrayWheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = 2;   //当前项上下各显示的项数
    private boolean cyclic = false;
    private int itemHeight = 0;
    private int scrollingOffset = 0;    //当前项相对中间位置的偏移
    private float lastY;
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Row views kept by drawing slot (0 to 2*(visibleItems+1)) so each slot reuses its view as
     * convertView on later frames.
     */
    private final SparseArray<View> rowViews = new SparseArray<>();
    /**
     * Never attached; it only serves as the inflate parent so that rows get LayoutParams.
     */
    private final LinearLayout itemsParent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        itemsParent = new LinearLayout(context);
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        // Unregistering stops the old adapter from invalidating this view. Row views and the
        // cached height belong to the old layout, so both are reset.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        rowViews.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        scrollingOffset = 0;
        changeItem(index);
        invalidate();
    }

    /**
     * 越界时循环模式取模, 否则忽略; 变化时通知监听者
     */
    private void changeItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps both ways: with 5 items, -1 becomes 4 and 6 becomes 1.
            index = (index % count + count) % count;
        }
        // Listeners run synchronously, only when the index really changes, and can be called from
        // within a drag or fling.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private View rowView(int slot, int index) {
        View view = adapter.getItem(index, rowViews.get(slot), itemsParent);
        rowViews.put(slot, view);
        return view;
    }

    private int getItemHeight() {
        // Measured lazily from the current item's row, using its layout_height when that is
        // positive, otherwise its natural height. At least 1 so later divisions by the height are
        // safe.
        if (itemHeight == 0 && itemsCount() > 0) {
            View view = rowView(0, currentItem);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(view.getMeasuredHeight(), 1);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 2*visibleItems+1 rows unless the spec fixes it: with a 40px row and 2 visible
        // items each side, 200px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getItemHeight() * (visibleItems * 2 + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        int width = getWidth();
        // Row top that centres the current item. With height 200 and row 40, top is 80 and the
        // dividers sit at 80 and 120.
        int top = (getHeight() - h) / 2;
        // One extra row on each side fills the gap that opens while scrollingOffset shifts every
        // row by up to half a row.
        int rows = visibleItems + 1;
        for (int i = -rows; i <= rows; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View view = rowView(i + rows, index);
            // Rows are measured and laid out at the wheel's width and the cached height on every
            // frame, since they never belong to a real layout pass.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, h);
            canvas.save();
            canvas.translate(0, top + i * h + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        //中间选中区域的上下分割线
        canvas.drawLine(0, top, width, top, paint);
        canvas.drawLine(0, top + h, width, top + h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            // All events are consumed even when disabled or empty, so touches never fall through
            // to views behind.
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops the parent from taking the drag over, for example a scroll container.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastY);
                // Advancing lastY by the truncated delta rather than setting it to the finger
                // position keeps the fractional remainder for the next move.
                lastY += delta;
                doScroll(delta);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollY = 0;
                    // The fling starts at 0 with effectively unbounded limits, and lastScrollY is
                    // reset because computeScroll feeds doScroll the change since the previous
                    // position.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -0x3FFFFFFF, 0x3FFFFFFF);
                    invalidate();
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    /**
     * 移动 delta 像素, 越过半项即切换当前项; 非循环模式到头时返回 true
     */
    private boolean doScroll(int delta) {
        int h = getItemHeight();
        int count = itemsCount();
        scrollingOffset += delta;
        // Converts the offset to whole rows: with a 40px row, item 5 and offset 25,
        // round(0.625)=1, so pos becomes 4 and the offset drops to -15. Dragging down moves to
        // earlier items.
        int passed = Math.round((float) scrollingOffset / h);
        int pos = currentItem - passed;
        boolean stopped = false;
        // Without wrapping, pos is pinned to the first or last item, and only the rows actually
        // available are subtracted.
        if (!cyclic && (pos < 0 || pos >= count)) {
            pos = pos < 0 ? 0 : count - 1;
            passed = currentItem - pos;
            stopped = true;
        }
        scrollingOffset -= passed * h;
        if (stopped) {
            // At an end the offset is held within just under half a row (±19 for 40px), so it
            // never rounds into a move past the end. The true return tells the caller to stop a
            // fling.
            int bound = (h - 1) / 2;
            scrollingOffset = Math.max(-bound, Math.min(bound, scrollingOffset));
        }
        changeItem(pos);
        return stopped;
    }

    /**
     * 回弹到整项位置
     */
    private void justify() {
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            // Scrolls by the negative offset over 200ms, and computeScroll hands each step to
            // doScroll until the offset reaches zero.
            scroller.startScroll(0, 0, 0, -scrollingOffset, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Each step passes only the movement since the last frame, which is why lastScrollY is
            // reset to 0 whenever a scroll starts.
            boolean stopped = doScroll(y - lastScrollY);
            lastScrollY = y;
            // When a justify finishes, justify runs again but does nothing because the offset is
            // already zero.
            if (stopped || scroller.isFinished()) {
                scroller.forceFinished(true);
                justify();
            }
            invalidate();
        }
    }
}
