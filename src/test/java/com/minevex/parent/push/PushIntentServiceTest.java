/*
 * Sends a medical-record payload through the push manager and runs each started PushIntentService
 * by hand until it stops itself. It then checks the stored message, the My Messages list and the
 * posted notification. The sign-in helper saves quiet hours that span the whole day, and the tests
 * expect the do-not-disturb flag to decide the outcome. With the flag off, a notification with
 * sound and vibration is posted that opens MedicalActivity; with it on, the message is stored but
 * not notified.
 */
package com.minevex.parent.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.igexin.sdk.PushManager;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.mine.MyMessageActivity;
import com.minevex.parent.activity.school.MedicalActivity;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.MessageEntity;

import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {

    /** Signs in with the settings WelcomeActivity saves, do-not-disturb as given and quiet hours all day; registers push. */
    private static Application signIn(boolean notitoggle) throws Exception {
        Application app = TestBackend.signIn();
        // a child of its own: the stored messages are shared by every test in this JVM
        PreferencesUtils.saveString(app, "childId", "s-push");
        PreferencesUtils.saveBooleanValues(app, "notitoggle", notitoggle);
        PreferencesUtils.saveIntValues(app, "receiveNewMessage", 0);
        PreferencesUtils.saveIntValues(app, "voice", 0);
        PreferencesUtils.saveIntValues(app, "shake", 0);
        PreferencesUtils.saveString(app, "start_time", "00:00");
        PreferencesUtils.saveString(app, "end_time", "23:59");
        GeTuiUtils.init(app);
        return app;
    }

    /** Hands a medical-record payload to the push stand-in and runs the started services as the phone does, until stored. */
    private static void push(Application app, String fromId) throws Exception {
        // fromId goes into both the content and the id, so each test finds only its own push in
        // the shared store and notifications.
        String json = "{\"content\":\"体检 " + fromId + "\",\"fromTable\":\"student_examination\",\"fromId\":\"" + fromId + "\",\"remark\":\"李老师,王小明\"}";
        PushManager.getInstance().receivePayload(app, json.getBytes(StandardCharsets.UTF_8));
        // Every started service intent is taken in turn, and any for other components is skipped.
        // Each PushIntentService is created, started once, awaited until it stops itself, then
        // destroyed.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (!i.getComponent().getClassName().equals(PushIntentService.class.getName())) continue;
            ServiceController<PushIntentService> service = Robolectric.buildService(PushIntentService.class, i).create().startCommand(0, 1);
            TestBackend.await(() -> shadowOf(service.get()).isStoppedBySelf());
            service.destroy();
        }
        // Waits until getMessageStatus(5, fromId) returns 0, the same check that the quiet-hours
        // test asserts.
        TestBackend.await(() -> MessageHelper.getInstance(app).getMessageStatus(5, fromId) == 0);
    }

    /**
     * Finds a posted notification whose text equals the payload content, or returns null.
     */
    private static Notification posted(Application app, String fromId) {
        for (Notification n : shadowOf(NotificationManagerUtils.getInstance(app)).getAllNotifications()) {
            if (("体检 " + fromId).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        return null;
    }

    /**
     * Only MessageEntity rows are compared, by message id against fromId.
     */
    private static boolean listed(MyMessageActivity activity, String fromId) {
        ListView list = activity.<PullToRefreshListView>findViewById(R.id.pullListView).getRefreshableView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof MessageEntity && fromId.equals(((MessageEntity) list.getItemAtPosition(i)).getMessageId())) return true;
        }
        return false;
    }

    @Test
    public void aPushShowsInMyMessagesAndAsANotificationWithSoundAndVibrationWhenDoNotDisturbIsOff() throws Exception {
        Application app = signIn(false);
        // the list reads the stored messages a second after it is asked to
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // The list's first read is allowed to finish before the push, so the new message has to
        // reach the list through a later read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        push(app, "px1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Registering push must have saved a non-empty client id.
        assertFalse(PreferencesUtils.getStringValues(app, "pushClientId").isEmpty());
        TestBackend.await(() -> listed(messages, "px1"));
        assertTrue(listed(messages, "px1"));
        Notification n = posted(app, "px1");
        assertNotNull(n);
        // defaults must be exactly sound plus vibration, with no other default flags.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
        assertEquals(MedicalActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushInsideQuietHoursIsStoredButNotNotified() throws Exception {
        Application app = signIn(true);
        push(app, "px2");

        assertEquals(0, MessageHelper.getInstance(app).getMessageStatus(5, "px2"));
        // The looper is idled before checking, so any posted notification work would already have
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(posted(app, "px2"));
    }
}
