// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): keeps the configuration, reports nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static UMAnalyticsConfig config;

    public static class UMAnalyticsConfig {
        final String appKey;
        final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig umAnalyticsConfig) {
        config = umAnalyticsConfig;
    }

    // Session start and end: nothing is sent from this machine.
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
