/*
 * Exercises the attendance screens. The clock screen is used to pick a month, tap a day in its
 * calendar, play that day's voice note and open the month summary. The summary is also checked for
 * its count of missed weekdays when it is opened with only a month. Both tests assume a signed-in
 * user and the seeded backend data, and the calendar is tapped at a computed pixel position.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.Touch;
import com.minevex.parent.entity.MonthClockGroupEntity;

import net.belrobex.calendar.CalendarView;
import net.belrobex.library.widget.wheel.WheelView;
import net.belrobex.pullrefresh.PullToRefreshExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import driver.Player;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Test
    public void aTappedDayOfAPickedMonthShowsItsLeaveThatPlaysAndIsCountedInTheMonth() throws Exception {
        TestBackend.signIn();
        // Going back 31 days always lands in an earlier month, so the month picker has to be used
        // to reach this day.
        LocalDate day = LocalDate.now().minusDays(31); // the seeded leave l1 with a voice note
        // Installed before the screen is built, so the screen's playback goes through the test
        // Player.
        Player.install();
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // The screen opens with a loading dialog, and waiting for it to close means the first
        // month's data is in before the picker is used.
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        Touch.click(clock.findViewById(R.id.tvDate));
        // The year wheel's index 10 is the current year, so a day in last year maps to 9. The
        // month wheel counts from 0, so its index is the month value minus one.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(net.belrobex.library.R.id.year)).setCurrentItem(day.getYear() - LocalDate.now().getYear() + 10);
        ((WheelView) picker.findViewById(net.belrobex.library.R.id.month)).setCurrentItem(day.getMonthValue() - 1);
        picker.findViewById(net.belrobex.library.R.id.btnConfirm).performClick();
        TestBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The picked month has to be loaded, which the dialog wait above ensures, before its day
        // cell can be tapped.
        tap(clock.findViewById(R.id.calendarView), day);

        // The first child of the record area is the tapped day's first record, and for the seeded
        // leave its heading reads 请假.
        View record = ((LinearLayout) clock.findViewById(R.id.lineRecord)).getChildAt(0);
        assertEquals("请假", ((TextView) record.findViewById(R.id.headName)).getText().toString());
        record.findViewById(R.id.lineVoice).performClick();
        // Playback swaps the play image's background for an animation, which is the visible sign
        // that the voice note is playing.
        TestBackend.await(() -> record.findViewById(R.id.playImg).getBackground() instanceof AnimationDrawable);
        assertTrue(record.findViewById(R.id.playImg).getBackground() instanceof AnimationDrawable);

        Touch.click(clock.findViewById(R.id.btnToDay));
        // This button starts the month summary, and its recorded intent is replayed to build that
        // screen.
        Intent month = shadowOf(clock).getNextStartedActivity();
        MonthClockActivity summary = Robolectric.buildActivity(MonthClockActivity.class, month).setup().get();
        ExpandableListView days = ((PullToRefreshExpandableListView) summary.findViewById(R.id.pullExpandableListView)).getRefreshableView();
        days.performItemClick(null, 1, 1);
        // After the click at position 1, the row at adapter position 2 is expected to begin with
        // the leave's date in ISO form.
        View leaveDay = days.getAdapter().getView(2, null, days);
        assertTrue(((TextView) leaveDay.findViewById(R.id.tvDate)).getText().toString().startsWith(day.toString()));
    }

    @Test
    public void aMonthStartedWithoutItsRecordsCountsEachPastWeekdayAsMissed() throws Exception {
        TestBackend.signIn();
        // The summary gets only a month in its extra and none of that month's records.
        Intent month = new Intent(RuntimeEnvironment.getApplication(), MonthClockActivity.class).putExtra("date", "2025-01");
        MonthClockActivity summary = Robolectric.buildActivity(MonthClockActivity.class, month).setup().get();
        ExpandableListView days = ((PullToRefreshExpandableListView) summary.findViewById(R.id.pullExpandableListView)).getRefreshableView();
        // 23 is the number of Monday-to-Friday days in the given month, all of them past, so each
        // one counts as missed in the first group.
        assertEquals(23, ((MonthClockGroupEntity) days.getExpandableListAdapter().getGroup(0)).getDayCount());
    }

    /** A finger's tap on the day's cell (a header row, then rows of seven days from Sunday). */
    private static void tap(CalendarView calendar, LocalDate day) {
        // DayOfWeek values run from Monday 1 to Sunday 7, so mod 7 puts Sunday in column 0, and
        // adding the day number minus one gives the cell index. A month starting on a Wednesday
        // (3) puts its 10th at cell 12, which is column 5, row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float density = calendar.getResources().getDisplayMetrics().density;
        // Each column is a seventh of the width, and x aims at its middle. y skips a 30 dp header
        // and lands mid-row in 44 dp rows, so cell 12 gets y = 30 + 44 × 1.5 = 96 dp, scaled by
        // density.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7, y = (30 + 44 * (cell / 7 + 0.5f)) * density;
        // A down and an up at the same point make a tap that the calendar handles as a touch
        // rather than a performClick.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
