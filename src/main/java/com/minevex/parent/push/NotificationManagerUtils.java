/*
 * Fetches the system NotificationManager once and caches it in a static field, so later calls
 * return that same object and ignore their context argument.
 */
package com.minevex.parent.push;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerUtils {

    private static NotificationManager notificationManager;

    public static NotificationManager getInstance(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
