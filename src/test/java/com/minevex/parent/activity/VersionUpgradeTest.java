/*
 * Tests the upgrade prompt that the main screen shows when the backend offers a newer version.
 * Before each test the user is signed in and the backend's stored version answer is saved; after
 * each test that answer is put back, because all tests in the sandbox share one backend. prompt()
 * rewrites the version answer, opens the main screen and waits for the dialog whose content is the
 * message it wrote. Each test then presses one of that dialog's buttons and checks where it leads.
 */
package com.minevex.parent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.mine.SettingActivity;

import backend.BackendServer;

import net.belrobex.library.activity.DownloadActivity;
import net.belrobex.library.download.DownloadService;
import net.belrobex.library.file.FileManagerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VersionUpgradeTest {
    private BackendServer backend;
    private String seeded;
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = TestBackend.signIn();
        // Returns the same server that signIn started, because start() creates it only once.
        backend = TestBackend.start();
        seeded = backend.data("version");
    }

    @After
    public void seededVersionAgain() {
        backend.setData("version", seeded);
    }

    /** Opens the main screen with the backend offering version 5 and returns its upgrade prompt. */
    private Dialog prompt(int isForce) throws Exception {
        // Only isForce differs between the tests: 0 makes the upgrade optional and 1 forces it.
        // The apk URL points at the backend's own file route, so the download can finish.
        backend.setData("version", "{\"versionNum\": 5, \"versionName\": \"2.3.0\", \"versionMsg\": \"新版本2.3.0\", \"isForce\": " + isForce
                + ", \"versionUrl\": \"" + backend.getHost() + "/files/parent.apk\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // A one-element array lets the lambda hand back the dialog it finds.
        Dialog[] found = new Dialog[1];
        TestBackend.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Other dialogs can be on screen as well, so the prompt is chosen by the message
                // text written above.
                if (d.isShowing() && "新版本2.3.0".equals(((TextView) d.findViewById(R.id.tvContent)).getText().toString())) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void laterOnAnOptionalUpgradeMarksSettingsNew() throws Exception {
        Dialog prompt = prompt(0);
        TextView later = prompt.findViewById(R.id.btnLeft);
        assertEquals("以后再说", later.getText().toString());
        // Declining an optional upgrade should leave the "new" marker visible on the settings
        // screen.
        later.performClick();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvNew).getVisibility());
    }

    @Test
    public void aForcedUpgradeOnlyDownloadsTheApkToTheApkFolder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File apk = new File(FileManagerUtils.getInstance().getApkFolder(), "parent.apk");
        // Deleting the file first stops a file from an earlier run from passing the length check.
        apk.delete();
        Dialog prompt = prompt(1);
        // A forced upgrade hides the "later" button, leaving only the upgrade button.
        assertEquals(View.GONE, prompt.findViewById(R.id.btnLeft).getVisibility());
        prompt.findViewById(R.id.btnRight).performClick();

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), screen.getComponent().getClassName());
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, screen).setup().get();
        // Robolectric does not run started services by itself, so the queued service intent is
        // used to create and start the service by hand.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TextView progress = download.findViewById(R.id.tvProgress);
        // Progress is shown with two decimals; "100.00%" marks a finished download.
        TestBackend.await(() -> progress.getText().toString().equals("100.00%"));
        assertEquals("100.00%", progress.getText().toString());
        assertTrue(apk.length() > 0);
    }
}
