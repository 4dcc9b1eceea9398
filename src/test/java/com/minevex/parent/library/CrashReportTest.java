/*
 * Calls the process-wide default uncaught-exception handler with a marked exception, then follows
 * the crash report to three places: the "message" extra of the started error-dialog activity, the
 * single file in the log folder, and the dialog's message view. All three must hold the same text.
 * This ties the saved log to exactly what the user is shown, so changing one of them alone fails
 * the test.
 */
package com.minevex.parent.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.minevex.parent.TestBackend;

import net.belrobex.library.R;
import net.belrobex.library.activity.ErrorDialogActivity;
import net.belrobex.library.file.FileManagerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void uncaughtExceptionSavesTheLogAndShowsItInTheErrorDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // External storage is reported as mounted before the crash, because a log file is expected
        // in the log folder afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom-i17"));

        Intent[] started = new Intent[1];
        // The activity may start only after the handler returns, so the test polls until one is
        // recorded. The intent is kept in a one-element array because a lambda cannot assign a
        // local variable.
        TestBackend.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(ErrorDialogActivity.class.getName(), started[0].getComponent().getClassName());
        String message = started[0].getStringExtra("message");
        assertTrue(message.contains("boom-i17"));

        File[] logs = new File(FileManagerUtils.getInstance().getLogFolder()).listFiles();
        // Exactly one file is expected, so the log folder must hold no earlier crash log when this
        // test runs.
        assertEquals(1, logs.length);
        assertEquals(message, new String(Files.readAllBytes(logs[0].toPath())));

        ErrorDialogActivity dialog = Robolectric.buildActivity(ErrorDialogActivity.class, started[0]).setup().get();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
    }
}
