/*
 * Wraps Android's CountDownTimer so that each tick and the final finish are forwarded to a single
 * listener. setCountDownTimerListener must be called before the timer is started, because both
 * callbacks call the listener without a null check.
 */
package net.belrobex.library.utils;

import android.os.CountDownTimer;

/**
 * 倒计时，每个间隔和结束时通知监听
 */
public class MyCountDownTimer extends CountDownTimer {
    private MyCountDownTimerListener countDownTimerListener;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownTimerListener(MyCountDownTimerListener countDownTimerListener) {
        this.countDownTimerListener = countDownTimerListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick passes the milliseconds still left on to the listener's start method.
        countDownTimerListener.start(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        countDownTimerListener.onFinish();
    }

    public interface MyCountDownTimerListener {
        void start(long millisUntilFinished);

        void onFinish();
    }
}
