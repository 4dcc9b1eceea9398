/*
 * Checks that confirming a notice lowers the unread-notice count on the mine tab by exactly one
 * and marks the notice's row as confirmed. The test switches to the second child and reads the
 * badge, then opens the notice list. It taps the first unconfirmed notice and presses confirm on
 * the details page built from the started intent.
 */
package com.minevex.parent.activity.mine;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.entity.NoticeEntity;

import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * A hidden badge counts as zero; a visible badge's text is parsed as the count.
     */
    private static int count(TextView badge) {
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    @Test
    public void aConfirmedNoticeLeavesTheBadge() throws Exception {
        Application app = TestBackend.signIn();
        // the second child, for whom the seeded notices are unconfirmed
        PreferencesUtils.saveString(app, "childId", "s2");
        MainActivity main = TestScreens.mineTab();
        TextView badge = main.findViewById(R.id.tvNoticeNum);
        TestBackend.await(() -> count(badge) > 0);
        // Saved so the drop after confirming can be checked as exactly one.
        int before = count(badge);

        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.pullListView)).getRefreshableView();
        TestBackend.await(() -> list.getCount() > 1);
        // A confirmId of "0" marks an unconfirmed notice. The scan starts at position 1 and stops
        // at the first such row.
        int row = 1;
        while (!((NoticeEntity) list.getItemAtPosition(row)).getConfirmId().equals("0")) row++;
        list.performItemClick(list.getChildAt(row), row, row);
        WebDetailsActivity details = Robolectric.buildActivity(WebDetailsActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        click(details.findViewById(R.id.btnConfirm));

        // The still-open main screen's badge must drop, and the reloaded list must show the
        // confirmed status at the same row position.
        TestBackend.await(() -> count(badge) < before);
        assertEquals(before - 1, count(badge));
        TestBackend.await(() -> list.getCount() > 1);
        assertTrue(((TextView) list.getChildAt(row).findViewById(R.id.tvStatus)).getText().toString().equals("已确认"));
    }
}
