package com.minevex.parent.activity.school;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.https.WebUrl;

import backend.BackendServer;

import net.belrobex.library.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddParentsWorkActivityTest {

    /** The activity notice ac2 (work upload on) as ActivityNoticeActivity opens it, for the child given. */
    private static ActivityNoticeDetailsActivity notice(String childId) throws Exception {
        Application app = TestBackend.signIn();
        PreferencesUtils.saveString(app, "childId", childId);
        Intent intent = new Intent(app, ActivityNoticeDetailsActivity.class)
                .putExtra(ActivityNoticeDetailsActivity.WEB_URL, WebUrl.getActivityNotice(app, "ac2", 1))
                .putExtra(ActivityNoticeDetailsActivity.ACTIVITY_ID, "ac2");
        ActivityNoticeDetailsActivity notice = Robolectric.buildActivity(ActivityNoticeDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> notice.findViewById(R.id.btnAddWork).getVisibility() == View.VISIBLE);
        return notice;
    }

    private static AddParentsWorkActivity addWork(ActivityNoticeDetailsActivity notice, String text) {
        click(notice.findViewById(R.id.btnAddWork));
        AddParentsWorkActivity work = Robolectric.buildActivity(AddParentsWorkActivity.class,
                shadowOf(notice).getNextStartedActivity()).setup().get();
        ((TextView) work.findViewById(R.id.edContent)).setText(text);
        return work;
    }

    @Test
    public void aTextOnlyWorkIsStoredAndAddWorkIsNoLongerOffered() throws Exception {
        BackendServer server = TestBackend.start();
        ActivityNoticeDetailsActivity notice = notice("s2");
        AddParentsWorkActivity work = addWork(notice, "我们做了一盏红灯笼");
        click(work.findViewById(R.id.tvRight));

        TestBackend.await(work::isFinishing);
        assertTrue(server.data("activities").contains("我们做了一盏红灯笼"));
        assertEquals(View.GONE, notice.findViewById(R.id.btnAddWork).getVisibility());
    }
}
