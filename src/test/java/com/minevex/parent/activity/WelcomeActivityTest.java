/*
 * Tests the start paths of the welcome screen. A first start saves default settings and counts
 * down to the guide. A stored user skips to the main screen once the start picture has been
 * fetched. A scan link's returnUrl decides whether a web page opens. Each test starts the backend
 * and grants the screen's permissions beforehand, and nextStarted runs the looper until a screen
 * has been launched.
 */
package com.minevex.parent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import net.belrobex.library.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Application app;

    @Before
    public void grantPermissions() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        // Granted before any screen is built, so the screen's permission check passes.
        shadow.grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_PHONE_STATE);
    }

    private Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the assignment inside the
        // condition keeps the first non-null intent it returns.
        TestBackend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartSavesDefaultsAndCountsDownToTheGuide() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(1, PreferencesUtils.getIntValues(app, "setting_init"));
        assertTrue(PreferencesUtils.getBooleanValues(app, "notitoggle"));
        // The countdown starts at 3.
        assertEquals("跳过 3", ((TextView) welcome.findViewById(R.id.tvTime)).getText().toString());

        // The guide follows because the guide flag was never set in this fresh sandbox.
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aStoredUserSkipsToTheMainScreenAndGetsTheStartPicture() throws Exception {
        PreferencesUtils.saveIntValues(app, "setting_init", 1);
        PreferencesUtils.saveBooleanValues(app, "guide", true);
        PreferencesUtils.saveString(app, "user_id", "u1");
        PreferencesUtils.saveString(app, "nurseryId", "n1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // The path is stored only after the backend's picture has been received and saved, so the
        // test waits for it.
        TestBackend.await(() -> !PreferencesUtils.getStringValues(app, "welcomeDefault").isEmpty());
        assertTrue(new File(PreferencesUtils.getStringValues(app, "welcomeDefault")).exists());

        // Tapping the skip label leaves at once instead of waiting out the countdown.
        welcome.findViewById(R.id.tvTime).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theScanLinkOpensItsPage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("hzbayiparent://login.scancode?returnUrl=http%3A%2F%2F127.0.0.1%2Fpay"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();

        Intent web = nextStarted();
        assertEquals(WebDetailsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pay", web.getStringExtra(WebDetailsActivity.WEB_URL));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aScanLinkToAnOutsidePageStartsTheAppAsUsual() throws Exception {
        // A returnUrl on another host opens no page, and the app goes on to the guide as on a
        // first start.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("hzbayiparent://login.scancode?returnUrl=http%3A%2F%2Fpages.other.example%2Flogin"));
        Robolectric.buildActivity(WelcomeActivity.class, link).setup();

        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
