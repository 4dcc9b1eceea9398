/*
 * Checks the health records screen for two seeded children. The default child sees a listed
 * medicine record, and child s2, who has none, sees the empty view with the no-health-records text
 * once loading ends.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.entity.HealthEntity;

import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthActivityTest {

    @Test
    public void theChildsMedicineRecordsAreListed() throws Exception {
        TestBackend.signIn();
        HealthActivity activity = Robolectric.buildActivity(HealthActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pullListView)).getRefreshableView();
        // Position 0 is the pull list's header, so a count above one means a record has arrived,
        // and position 1 holds the first record.
        TestBackend.await(() -> list.getCount() > 1);
        assertEquals("感冒颗粒", ((HealthEntity) list.getItemAtPosition(1)).getDrugName());
    }

    @Test
    public void aChildWithoutRecordsSeesTheEmptyView() throws Exception {
        // Child s2 is saved right after sign-in and before the screen is built, so the screen
        // loads that child.
        PreferencesUtils.saveString(TestBackend.signIn(), "childId", "s2");
        HealthActivity activity = Robolectric.buildActivity(HealthActivity.class).setup().get();
        // The all-loaded toast marks that the empty result has been handled, and only then is the
        // empty view checked.
        TestBackend.await(() -> ShadowToast.showedToast("已经全部加载完毕"));
        ViewGroup empty = activity.findViewById(R.id.loadView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The third child of the load view carries the empty message.
        assertEquals(activity.getString(R.string.health_null), ((TextView) empty.getChildAt(2)).getText().toString());
    }
}
