/*
 * Adds stop() as another name for CountDownTimer.cancel; subclasses supply onTick and onFinish.
 */
package net.belrobex.library.widget.countdown;

import android.os.CountDownTimer;

/**
 * 倒计时：每隔countDownInterval毫秒回调onTick，到时回调onFinish；stop()中途停止且不回调onFinish
 */
public abstract class CustomCountDownTimer extends CountDownTimer {

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void stop() {
        cancel();
    }
}
