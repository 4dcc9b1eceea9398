// Stand-in for the phone's push connection and notification shade: hands a typed push to the push SDK stand-in, lists and opens posted notifications.
package driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;

final class Push {
    private Push() {
    }

    /** push JSON: the payload arrives at the push service, which hands it to the app's registered service. */
    static void push(Application app, String payload) {
        PushManager.getInstance().receivePayload(app, payload.getBytes(StandardCharsets.UTF_8));
    }

    /** notifications: each posted one with its id, title, text and what it asks of the phone. */
    static void list(Application app) {
        for (StatusBarNotification s : shadowOf(manager(app)).getActiveNotifications()) {
            Notification n = s.getNotification();
            System.out.println("  #" + s.getId() + " " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + ((n.defaults & Notification.DEFAULT_SOUND) != 0 ? " [sound]" : "")
                    + ((n.defaults & Notification.DEFAULT_VIBRATE) != 0 ? " [vibrate]" : "")
                    + ((n.defaults & Notification.DEFAULT_LIGHTS) != 0 ? " [lights]" : ""));
        }
    }

    /** notification ID: a tap in the shade sends its intent and, when it auto-cancels, takes it away. */
    static void open(Application app, int id) throws Exception {
        for (StatusBarNotification s : shadowOf(manager(app)).getActiveNotifications()) {
            if (s.getId() != id) continue;
            s.getNotification().contentIntent.send();
            if ((s.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager(app).cancel(id);
            return;
        }
        throw new IllegalArgumentException("no notification " + id);
    }

    private static NotificationManager manager(Application app) {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
