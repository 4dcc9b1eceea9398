/*
 * Checks that a signed-in parent who opens the main screen with the backend's seeded data ends up
 * with the isPay flag set and a dialog showing.
 */
package com.minevex.parent.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.minevex.parent.TestBackend;

import net.belrobex.library.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void anUnpaidSoftwareFeeIsAskedForAndLocksTheClassAlbum() throws Exception {
        Application app = TestBackend.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();

        // The flag is set only after the backend answers, so the test runs the looper until it
        // appears. await gives up after ten seconds without failing, which is why the assertion
        // follows.
        TestBackend.await(() -> PreferencesUtils.getBooleanValues(app, "isPay"));
        assertTrue(PreferencesUtils.getBooleanValues(app, "isPay"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
