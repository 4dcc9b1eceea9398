package net.belrobex.pullrefresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a scrolling view T. Pulling down while T is at its top, or up while T is at its end, shows
 * a hint above or below it; releasing beyond the hint's height starts a refresh and calls the
 * listener, and onRefreshComplete() hides the hint again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Selects which edges may be pulled. DISABLED ignores every touch.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        /**
         * 下拉刷新
         */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /**
         * 上拉加载
         */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The hint moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    /**
     * 50 dp in pixels, for example 100 px at density 2. It is both hints' height and the distance
     * at which a release starts a refresh.
     */
    private final int loadingHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private float initialY;
    private boolean beingDragged;
    private boolean pullFromStart;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) (50 * getResources().getDisplayMetrics().density);
        headerView = createLoadingView(context);
        footerView = createLoadingView(context);
        refreshableView = createRefreshableView(context, attrs);
        // The wrapper keeps the id from the layout; the inner view must not save state under it.
        refreshableView.setId(NO_ID);
        // The order header, list, footer matters: the negative padding below hides the first and
        // last child.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        // Height 0 with weight 1 makes the wrapped view fill the space the hints leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        // Negative padding lays the hints just outside the visible area; scrolling brings them in.
        setPadding(0, -loadingHeight, 0, -loadingHeight);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private TextView createLoadingView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * 刷新完成，隐藏提示
     */
    public void onRefreshComplete() {
        // Cleared before the animation, so touches are accepted again at once.
        refreshing = false;
        ObjectAnimator.ofInt(this, "scrollY", 0).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, the wrapped view keeps every touch and no new pull can start.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialY = event.getY();
            beingDragged = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !beingDragged) {
            startDrag(event.getY());
        }
        // Returning true steals the rest of the gesture, and the child receives a cancel.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch, e.g. over an empty list.
                initialY = event.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged || startDrag(event.getY())) {
                    pull(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel also releases, so the hint is never left half pulled.
                if (beingDragged) {
                    beingDragged = false;
                    release();
                }
                return true;
        }
        return false;
    }

    /**
     * A drag starts once the finger has moved past the touch slop toward a permitted edge that the
     * wrapped view has reached.
     */
    private boolean startDrag(float y) {
        float dy = y - initialY;
        // canScrollVertically(-1) is false only when the view is at its top. For the end, it is
        // canScrollVertically(1).
        if (dy > touchSlop && mode.permitsPullFromStart() && !refreshableView.canScrollVertically(-1)) {
            pullFromStart = true;
            beingDragged = true;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && !refreshableView.canScrollVertically(1)) {
            pullFromStart = false;
            beingDragged = true;
        }
        return beingDragged;
    }

    private void pull(float y) {
        // Half the finger distance, capped at twice the hint height. With a hint height of 100:
        // 150 px gives 75 (not ready), 260 px gives 130 (ready), and 500 px gives 200.
        int distance = Math.min(Math.round(Math.abs(y - initialY) / FRICTION), loadingHeight * 2);
        // A finger that moves back past its start hides the hint instead of revealing the opposite
        // one.
        if (pullFromStart != y > initialY) {
            distance = 0;
        }
        boolean ready = distance >= loadingHeight;
        if (pullFromStart) {
            headerView.setText(ready ? "松开立即刷新" : "下拉刷新");
        } else {
            footerView.setText(ready ? "松开加载更多" : "上拉加载更多");
        }
        // A negative scroll brings the header down into view; a positive scroll brings the footer
        // up.
        scrollTo(0, pullFromStart ? -distance : distance);
    }

    /**
     * Past the hint's height the hint stays in view and the listener is called; otherwise the hint
     * slides away.
     */
    private void release() {
        // A release short of one hint height slides back without refreshing.
        if (Math.abs(getScrollY()) < loadingHeight) {
            onRefreshComplete();
            return;
        }
        refreshing = true;
        // Settles at exactly one hint height whatever the pull distance, until onRefreshComplete.
        scrollTo(0, pullFromStart ? -loadingHeight : loadingHeight);
        if (pullFromStart) {
            headerView.setText("正在刷新...");
            if (onRefreshListener != null) {
                onRefreshListener.onPullDownToRefresh(this);
            }
        } else {
            footerView.setText("正在加载...");
            if (onRefreshListener != null) {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
