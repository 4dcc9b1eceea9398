/*
 * Singleton that writes info, debug, warn and error messages to Android logcat under one fixed
 * tag.
 */
package net.belrobex.library.log;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils implements LogInterface {
    /**
     * All levels share this tag, so filtering logcat by it shows every message from this class.
     */
    private static final String TAG = "LogUtils";
    private static LogUtils instance;

    public static LogUtils getInstance() {
        if (instance == null) {
            synchronized (LogUtils.class) {
                if (instance == null) {
                    instance = new LogUtils();
                }
            }
        }
        return instance;
    }

    @Override
    public void info(String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.i(TAG, String.valueOf(message));
    }

    @Override
    public void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    @Override
    public void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    @Override
    public void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
