/*
 * Thin wrapper over android.util.Log that fixes the tag per instance; the shared default instance
 * is created once, when the class loads.
 */
package com.aliyun.common.logger;

import android.util.Log;

/**
 * SDK 日志，默认 tag 为 AliYunLog
 */
public class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("AliYunLog");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getDefaultLogger() {
        return DEFAULT_LOGGER;
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }
}
