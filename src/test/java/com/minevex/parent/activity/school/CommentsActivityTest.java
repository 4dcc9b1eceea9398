package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    @Test
    public void aTextReplyIsSentAndComesBackInTheList() throws Exception {
        TestBackend.signIn();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) comments.findViewById(net.belrobex.library.R.id.pullListView)).getRefreshableView();
        TestBackend.await(() -> list.getAdapter().getCount() > 0);
        row(list, R.id.btnReply).performClick();

        Intent reply = shadowOf(comments).getNextStartedActivity();
        CommentsReleaseActivity release = Robolectric.buildActivity(CommentsReleaseActivity.class, reply).setup().get();
        release.findViewById(R.id.tvRight).performClick();
        assertEquals(release.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        ((TextView) release.findViewById(R.id.edContent)).setText("谢谢李老师");
        shadowOf(getMainLooper()).idle();
        release.findViewById(R.id.tvRight).performClick();
        TestBackend.await(release::isFinishing);

        TestBackend.await(() -> text(list, "谢谢李老师"));
        assertTrue(text(list, "谢谢李老师"));
    }

    /** The view with that id in the first row that has one. */
    private static View row(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    private static boolean text(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView content = list.getAdapter().getView(i, null, list).findViewById(R.id.tvContent);
            if (content != null && text.contentEquals(content.getText())) return true;
        }
        return false;
    }
}
