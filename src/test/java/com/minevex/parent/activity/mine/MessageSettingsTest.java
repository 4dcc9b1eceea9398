/*
 * Checks that the notification switches and the quiet-hours settings are written to preferences
 * and read back when their screens reopen. Each test changes values on a first activity, finishes
 * it, and builds a fresh one. The fresh one's switch states and time labels must reflect the saved
 * values. Switch state is read from each toggle's private toggleOn field.
 */
package com.minevex.parent.activity.mine;

import static com.minevex.parent.Touch.click;
import static com.minevex.parent.Touch.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import net.belrobex.library.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingsTest {

    /**
     * Reads the private field through reflection. The generic result is unboxed to the boolean
     * return.
     */
    private static boolean on(View toggle) {
        return ReflectionHelpers.getField(toggle, "toggleOn");
    }

    @Test
    public void switchesAreSavedAndShownOnReturn() throws Exception {
        TestBackend.signIn();
        NewMessageNoticeActivity first = Robolectric.buildActivity(NewMessageNoticeActivity.class).setup().get();
        // Voice starts on. After voice and new alerts are tapped, only vibration should still be
        // on in the next instance.
        assertTrue(on(first.findViewById(R.id.btnVoice)));
        click(first.findViewById(R.id.btnVoice));
        click(first.findViewById(R.id.btnNewAlerts));
        first.finish();

        NewMessageNoticeActivity again = Robolectric.buildActivity(NewMessageNoticeActivity.class).setup().get();
        assertFalse(on(again.findViewById(R.id.btnVoice)));
        assertFalse(on(again.findViewById(R.id.btnNewAlerts)));
        assertTrue(on(again.findViewById(R.id.btnVibration)));
    }

    @Test
    public void quietHoursTurnedOnTheWheelsAndTheSwitchAreSavedAndShown() throws Exception {
        Application app = TestBackend.signIn();
        // the defaults WelcomeActivity saves at the first start
        PreferencesUtils.saveBooleanValues(app, "notitoggle", true);
        PreferencesUtils.saveString(app, "start_time", "23:00");
        PreferencesUtils.saveString(app, "end_time", "08:00");
        NotDisturbModelActivity first = Robolectric.buildActivity(NotDisturbModelActivity.class).setup().get();
        // One wheel row is taken as 40 dp, converted to pixels with the screen density so each
        // drag moves whole rows.
        float row = 40 * first.getResources().getDisplayMetrics().density;
        click(first.findViewById(R.id.tvStartTime));
        Dialog wheels = ShadowDialog.getLatestDialog();
        // Dragging the hour wheel down one row takes 23 back to 22. Dragging the minute wheel up
        // three rows takes 00 to 03, so confirming saves 22:03.
        drag(wheels.findViewById(R.id.wheelHour), row);
        drag(wheels.findViewById(R.id.wheelMinutes), -3 * row);
        click(wheels.findViewById(R.id.btnConfirm));
        assertEquals("22:03", PreferencesUtils.getStringValues(app, "start_time"));
        // Turning quiet hours off must hide the time-setting rows.
        click(first.findViewById(R.id.btnDisturb));
        assertEquals(View.GONE, first.findViewById(R.id.lineSetting).getVisibility());
        first.finish();

        NotDisturbModelActivity again = Robolectric.buildActivity(NotDisturbModelActivity.class).setup().get();
        assertFalse(on(again.findViewById(R.id.btnDisturb)));
        // Switching quiet hours back on shows the saved times in twelve-hour form with a morning
        // or afternoon prefix. So 22:03 shows as afternoon 10:03, and 08:00 shows as morning
        // 08:00.
        click(again.findViewById(R.id.btnDisturb));
        assertEquals("下午 10:03", ((TextView) again.findViewById(R.id.tvStartTime)).getText().toString());
        assertEquals("上午 08:00", ((TextView) again.findViewById(R.id.tvStopTime)).getText().toString());
    }
}
