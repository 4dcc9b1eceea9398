package com.minevex.parent.activity.school;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import driver.Microphone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class CommentsActivityTest {

    @Test
    public void textAndRecordedRepliesAreSentAndComeBackInTheList() throws Exception {
        TestBackend.signIn();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) comments.findViewById(net.belrobex.library.R.id.pullListView)).getRefreshableView();
        TestBackend.await(() -> find(list, R.id.btnReply, null) != null);

        CommentsReleaseActivity release = reply(comments, list);
        assertEquals(release.getString(R.string.please_input_content), submit(release));
        ((TextView) release.findViewById(R.id.edContent)).setText("谢谢李老师");
        submit(release);
        TestBackend.await(() -> find(list, R.id.tvContent, "谢谢李老师") != null);
        assertNotNull(find(list, R.id.tvContent, "谢谢李老师"));

        release = reply(comments, list);
        click(release, R.id.btnVoice);
        assertEquals(release.getString(R.string.please_voice), submit(release));
        View button = release.findViewById(R.id.btnStartRecording);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(1100); // the recorder times the hold by the wall clock
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        submit(release);
        TestBackend.await(() -> find(list, R.id.tvPlayTime, "1”") != null);
        assertNotNull(find(list, R.id.tvPlayTime, "1”"));
    }

    /** The reply screen that the first comment's reply button opens. */
    private static CommentsReleaseActivity reply(CommentsActivity comments, ListView list) {
        find(list, R.id.btnReply, null).performClick();
        return Robolectric.buildActivity(CommentsReleaseActivity.class, shadowOf(comments).getNextStartedActivity()).setup().get();
    }

    private static String submit(CommentsReleaseActivity release) {
        click(release, R.id.tvRight);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A click, then the looper runs (ButterKnife takes one click per frame). */
    private static void click(CommentsReleaseActivity release, int id) {
        release.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The first shown view in the list's rows with that id (and that text, unless null). */
    private static View find(ListView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE
                    && (text == null || text.contentEquals(((TextView) view).getText()))) return view;
        }
        return null;
    }
}
