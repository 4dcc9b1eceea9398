package net.belrobex.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports a tap on the empty part of a RecyclerView, where no item lies under the finger.
 */
public abstract class OnRecyclerEmptyClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private final GestureDetector gestureDetector;

    public OnRecyclerEmptyClickListener(final RecyclerView recyclerView) {
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // No child under the tap means it fell in a gap or below the last item.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    onEmptyClick();
                }
                // The return value does not affect the touch stream here; interception is decided
                // in onInterceptTouchEvent.
                return false;
            }
        });
    }

    // The support RecyclerView hands this call on with the framework's own RecyclerView type.
    @Override
    public boolean onInterceptTouchEvent(com.android.internal.widget.RecyclerView rv, MotionEvent e) {
        // Every event is fed in so the detector sees both the down and the up of a tap.
        gestureDetector.onTouchEvent(e);
        // Never intercepting leaves item clicks and scrolling untouched.
        return false;
    }

    public abstract void onEmptyClick();
}
