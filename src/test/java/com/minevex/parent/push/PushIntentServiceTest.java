package com.minevex.parent.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.school.MedicalActivity;
import com.minevex.parent.db.MessageHelper;

import net.belrobex.library.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

    /** Signs in with the settings WelcomeActivity saves, quiet hours all day, registers push and hands on a payload. */
    private static Application push(boolean notitoggle, String fromId) throws Exception {
        Application app = TestBackend.signIn();
        PreferencesUtils.saveBooleanValues(app, "notitoggle", notitoggle);
        PreferencesUtils.saveIntValues(app, "receiveNewMessage", 0);
        PreferencesUtils.saveIntValues(app, "voice", 0);
        PreferencesUtils.saveIntValues(app, "shake", 0);
        PreferencesUtils.saveString(app, "start_time", "00:00");
        PreferencesUtils.saveString(app, "end_time", "23:59");
        GeTuiUtils.init(app);
        String json = "{\"content\":\"体检 " + fromId + "\",\"fromTable\":\"student_examination\",\"fromId\":\"" + fromId + "\",\"remark\":\"李老师,王小明\"}";
        PushManager.getInstance().receivePayload(app, json.getBytes(StandardCharsets.UTF_8));
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(PushIntentService.class.getName())) {
                Robolectric.buildService(PushIntentService.class, i).create().startCommand(0, 1);
            }
        }
        TestBackend.await(() -> MessageHelper.getInstance(app).getMessageStatus(5, fromId) == 0);
        return app;
    }

    private static Notification posted(Application app, String fromId) {
        for (Notification n : shadowOf(NotificationManagerUnits.getInstance(app)).getAllNotifications()) {
            if (("体检 " + fromId).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        return null;
    }

    @Test
    public void aPushIsStoredUnreadAndNotifiedWithSoundAndVibrationWhenDoNotDisturbIsOff() throws Exception {
        Application app = push(false, "px1");

        assertFalse(PreferencesUtils.getStringValues(app, "pushClientId").isEmpty());
        assertEquals(0, MessageHelper.getInstance(app).getMessageStatus(5, "px1"));
        TestBackend.await(() -> posted(app, "px1") != null);
        Notification n = posted(app, "px1");
        assertNotNull(n);
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
        assertEquals(MedicalActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushInsideQuietHoursIsStoredButNotNotified() throws Exception {
        Application app = push(true, "px2");

        assertEquals(0, MessageHelper.getInstance(app).getMessageStatus(5, "px2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(posted(app, "px2"));
    }
}
