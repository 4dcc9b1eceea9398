/*
 * Tests the leave request screen: choosing dates on year, month and day wheels, the day-count
 * wheel, recording a voice reason, and the checks run on send. Dates are always picked in next
 * year's January through the pick helper. A sent leave is found among the backend's stored leaves
 * by its start date.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.Touch;

import net.belrobex.library.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.BackendServer;
import driver.Microphone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class LeaveActivityTest {
    /**
     * Next year, which the year wheel shows at index 1, keeps picked dates out of the current
     * month, whose days start at today.
     */
    private final int year = LocalDate.now().getYear() + 1;

    @Test
    public void severalDaysWithTheShownThenAChosenCountAndARecordedReasonAreStored() throws Exception {
        BackendServer backend = TestBackend.start();
        TestBackend.signIn();
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        // Day indexes 0 and 2 of January give the first and the third, a span of three days.
        pick(leave, R.id.btnSelectStartDate, 0);
        pick(leave, R.id.btnSelectEndDate, 2);
        Touch.click(leave.findViewById(R.id.selectNum));
        // Confirming the count dialog without turning it keeps the count it shows, which is 1天.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals("1天", ((TextView) leave.findViewById(R.id.selectNum)).getText().toString());
        Touch.click(leave.findViewById(R.id.selectNum));
        Dialog count = ShadowDialog.getLatestDialog();
        ((WheelView) count.findViewById(R.id.wheelLeave)).setCurrentItem(1);
        // Wheel item 1 is the second count, 2天, and it is stored as chosen even though the dates
        // span three days.
        count.findViewById(R.id.btnConfirm).performClick();
        Touch.click(leave.findViewById(R.id.btnVoice));
        // A 1100 ms hold through the Microphone shadow records a one-second reason, which is
        // stored as voiceSecond 1.
        Touch.hold(leave.findViewById(R.id.btnStartRecording), 1100);
        Touch.click(leave.findViewById(R.id.tvRight));
        // Sending asks for confirmation in a dialog, and its right button goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        TestBackend.await(leave::isFinishing);

        JsonObject stored = null;
        for (JsonElement e : JsonParser.parseString(backend.data("leaves")).getAsJsonArray()) {
            // Leaves are matched on the start date, year-01-01, so seeded leaves are skipped.
            if (e.getAsJsonObject().get("leaveDate").getAsString().equals(year + "-01-01")) stored = e.getAsJsonObject();
        }
        // leaveArray lists each date from start to end, separated by commas.
        assertEquals(year + "-01-01," + year + "-01-02," + year + "-01-03", stored.get("leaveArray").getAsString());
        assertEquals("2天", stored.get("dayNum").getAsString());
        assertEquals(1, stored.get("voiceSecond").getAsInt());
        String url = stored.get("voiceUrl").getAsString();
        // The voice file was uploaded before the leave was saved, so its URL resolves to a stored
        // file on the test backend.
        assertTrue(TestBackend.uploaded(url).isFile());
    }

    @Test
    public void eachMissingOrWrongFieldIsToastedInTurn() throws Exception {
        TestBackend.signIn();
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        // Each toastOf tap sends with a gap left, and the expected message names the first field
        // still missing.
        assertEquals(leave.getString(R.string.select_start_date), Touch.toastOf(leave.findViewById(R.id.tvRight)));
        pick(leave, R.id.btnSelectStartDate, 2);
        assertEquals(leave.getString(R.string.select_stop_date), Touch.toastOf(leave.findViewById(R.id.tvRight)));
        // An end date on the first, before a start on the third, is rejected at once with
        // date_error, and sending then reports the end time as wrong.
        pick(leave, R.id.btnSelectEndDate, 0);
        assertEquals(leave.getString(R.string.date_error), ShadowToast.getTextOfLatestToast());
        assertEquals(leave.getString(R.string.select_endTime_error), Touch.toastOf(leave.findViewById(R.id.tvRight)));
        // With the end date corrected, only the day count is missing.
        pick(leave, R.id.btnSelectEndDate, 2);
        assertEquals(leave.getString(R.string.select_leave_day_num), Touch.toastOf(leave.findViewById(R.id.tvRight)));
        // the corrected end date lets the count be chosen again
        assertTrue(leave.findViewById(R.id.selectNum).isEnabled());
    }

    @Test
    public void theDateWheelsConfirmTheDayShownAfterAMonthOrYearChange() throws Exception {
        TestBackend.signIn();
        LeaveActivity leave = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        TextView start = leave.findViewById(R.id.btnSelectStartDate);
        Touch.click(start);
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.wheelYear)).setCurrentItem(1);
        ((WheelView) dates.findViewById(R.id.wheelDay)).setCurrentItem(30);
        ((WheelView) dates.findViewById(R.id.wheelMonth)).setCurrentItem(1);
        // The wheels are set year, then day, then month. After the month moves to February, the
        // confirmed date is expected to be its first day rather than a carry-over of day index 30.
        dates.findViewById(R.id.btnConfirm).performClick();
        assertEquals(year + "-02-01", start.getText().toString());
        // Back to this year: the month shown first is this month, whose days start at today.
        Touch.click(start);
        dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.wheelYear)).setCurrentItem(0);
        // Back at index 0, this year, the wheels show the current month starting at today, so
        // confirming without turning them gives today.
        dates.findViewById(R.id.btnConfirm).performClick();
        assertEquals(LocalDate.now().toString(), start.getText().toString());
    }

    /** Picks day index dayIndex of next year's first month on the date wheels. */
    private void pick(LeaveActivity leave, int button, int dayIndex) {
        // The button opens the date wheels for its field. The month wheel is left alone and shows
        // January for next year.
        Touch.click(leave.findViewById(button));
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.wheelYear)).setCurrentItem(1);
        ((WheelView) dates.findViewById(R.id.wheelDay)).setCurrentItem(dayIndex);
        dates.findViewById(R.id.btnConfirm).performClick();
    }
}
