/*
 * Checks the payment screen's two buttons. The title's right button starts the web page screen
 * with the payment record address in WEB_URL, and the scan button starts the scanner. Started
 * activities are read from the application's shadow, which records each start.
 */
package com.minevex.parent.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.scan.ScanDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void theRecordButtonOpensTheRecordPageAndTheScanButtonTheScanner() throws Exception {
        Application app = TestBackend.signIn();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();

        payment.findViewById(R.id.tvRight).performClick();
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(WebDetailsActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("https://www.schoolapp.example/m/onlinePay/recordQuery", record.getStringExtra(WebDetailsActivity.WEB_URL));

        // Idling before and after the scan tap runs any posted work, so a start posted by the tap
        // is recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        payment.findViewById(R.id.btnScan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanDataActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
