/*
 * A TextView that counts down from the value passed to start, updated about once a second by a
 * CustomCountDownTimer. Each start stops the previous timer so only one updates the text.
 * Detaching from the window also stops it, and then the end listener is not called.
 */
package net.belrobex.library.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时显示：start(毫秒)后每秒显示剩余时间（mm:ss，满一小时为HH:mm:ss），到0时回调OnCountdownEndListener
 */
public class CountdownView extends TextView {
    private CustomCountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时，已在计时则从新的时间重新开始
     */
    public void start(long millisecond) {
        if (timer != null) {
            timer.stop();
        }
        timer = new CustomCountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Shows 00:00 before the end listener runs.
                showTime(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        // Shows the full time at once rather than waiting for the first tick.
        showTime(millisecond);
        timer.start();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    private void showTime(long millis) {
        // Whole seconds, rounded up.
        long seconds = (millis + 999) / 1000;
        // E.g. 3,661,500 ms rounds up to 3,662 s, which gives 1 hour, 1 minute and 2 seconds,
        // shown as 01:01:02; 59,001 ms rounds up to 60 s, shown as 01:00.
        long hours = seconds / 3600;
        String time = String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
        setText(hours > 0 ? String.format("%02d:", hours) + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.stop();
        }
    }
}
