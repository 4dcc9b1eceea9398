package com.minevex.parent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A finger on the screen for tests: a tap (the looper runs after it, as ButterKnife's click
 * debouncing needs), a press held for a time and a slow drag.
 */
public final class Touch {
    private Touch() {
    }

    public static void click(View v) {
        v.performClick();
        // Runs the looper so ButterKnife's re-enabling runnable runs before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on v, then the latest toast. */
    public static String toastOf(View v) {
        click(v);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses v, holds it for ms (both the real and the looper's clock run) and lets go. */
    public static void hold(View v, long ms) throws InterruptedException {
        // Down and up share the down time t, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 50 ms steps that round up; 120 ms holds for 150 ms.
        for (long left = ms; left > 0; left -= 50) {
            Thread.sleep(50);
            // Both clocks advance, so code timing with currentTimeMillis and delayed posts both
            // see the hold.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags from the middle of v by dy pixels, slowly enough not to fling. */
    public static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The single move comes a second after the down, which is too slow to count as a fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
