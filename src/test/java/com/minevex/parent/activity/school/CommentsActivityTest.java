/*
 * Tests replying to a comment. Once the list loads, the first reply button opens the reply screen.
 * An empty text reply and an empty voice reply are each refused with a toast, and a typed reply
 * and a recorded one both show up in the list afterwards. Recording goes through the Microphone
 * shadow, and rows are found by rendering the list adapter's views directly.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.Touch;

import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import driver.Microphone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class CommentsActivityTest {

    @Test
    public void textAndRecordedRepliesAreSentAndComeBackInTheList() throws Exception {
        TestBackend.signIn();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) comments.findViewById(net.belrobex.library.R.id.pullListView)).getRefreshableView();
        // The wait ends when a visible reply button exists, which means at least one comment has
        // loaded.
        TestBackend.await(() -> find(list, R.id.btnReply, null) != null);

        CommentsReleaseActivity release = reply(comments, list);
        // Sending with no text is refused with the please-input-content toast, and the screen
        // stays open for the next step.
        assertEquals(release.getString(R.string.please_input_content), Touch.toastOf(release.findViewById(R.id.tvRight)));
        ((TextView) release.findViewById(R.id.edContent)).setText("谢谢李老师");
        Touch.click(release.findViewById(R.id.tvRight));
        TestBackend.await(() -> find(list, R.id.tvContent, "谢谢李老师") != null);
        assertNotNull(find(list, R.id.tvContent, "谢谢李老师"));

        release = reply(comments, list);
        // In voice mode the send check asks for a recording instead of text.
        Touch.click(release.findViewById(R.id.btnVoice));
        assertEquals(release.getString(R.string.please_voice), Touch.toastOf(release.findViewById(R.id.tvRight)));
        // A 1100 ms hold records about a second, which the list is expected to show as 1”.
        Touch.hold(release.findViewById(R.id.btnStartRecording), 1100);
        Touch.click(release.findViewById(R.id.tvRight));
        TestBackend.await(() -> find(list, R.id.tvPlayTime, "1”") != null);
        assertNotNull(find(list, R.id.tvPlayTime, "1”"));
    }

    /** The reply screen that the first comment's reply button opens. */
    private static CommentsReleaseActivity reply(CommentsActivity comments, ListView list) {
        find(list, R.id.btnReply, null).performClick();
        // The intent recorded by the reply tap is replayed to build the reply screen.
        return Robolectric.buildActivity(CommentsReleaseActivity.class, shadowOf(comments).getNextStartedActivity()).setup().get();
    }

    /** The first shown view in the list's rows with that id (and that text, unless null). */
    private static View find(ListView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row is rendered for each position, so the search does not depend on which
            // rows are laid out on screen. Only visible views count, which skips hidden buttons or
            // fields in a row.
            View view = list.getAdapter().getView(i, null, list).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE
                    && (text == null || text.contentEquals(((TextView) view).getText()))) return view;
        }
        return null;
    }
}
