/*
 * Checks that the school notice list shows a first page with a given notice at row 1, and that an
 * upward drag at the end of the list fetches and appends the next page. Signing in comes before
 * the activity is built because the list loads from the test backend once setup runs. Every wait
 * polls TestBackend instead of sleeping.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.entity.SchoolNoticeEntity;

import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchoolNoticeActivityTest {

    @Test
    public void theNewestShowFirstAndADragUpAtTheEndLoadsTheNextPage() throws Exception {
        TestBackend.signIn();
        SchoolNoticeActivity activity = Robolectric.buildActivity(SchoolNoticeActivity.class).setup().get();
        PullToRefreshListView pull = activity.findViewById(R.id.pullListView);
        ListView list = pull.getRefreshableView();
        // The wait ends once any row past row 0 exists. Eleven rows with the next page starting at
        // row 11 means rows 1 to 10 hold the first page.
        TestBackend.await(() -> list.getCount() > 1);
        assertEquals(11, list.getCount());
        assertEquals("春季传染病预防小贴士", ((SchoolNoticeEntity) list.getItemAtPosition(1)).getTitle());

        // Selecting the last row and idling the main looper leaves the list laid out at its end
        // before the gesture is sent.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long down = SystemClock.uptimeMillis();
        // Down at y 300, move to 250, move to 50, release at 50: one upward drag of 250 pixels at
        // x 100. Each event reuses the same down time, so the four form one gesture.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250},
                {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), step[0], 100, step[1], 0));
        }
        TestBackend.await(() -> list.getCount() > 11);
        assertEquals("秋季运动会报名", ((SchoolNoticeEntity) list.getItemAtPosition(11)).getTitle());
    }
}
