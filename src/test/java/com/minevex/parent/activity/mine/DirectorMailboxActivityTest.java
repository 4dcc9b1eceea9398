/*
 * Drives the director-mailbox screens end to end. Each test signs in, opens the mailbox list and
 * uses letter() to reach the compose screen with a chosen letter type. It then checks a sent text
 * letter, a sent held voice recording, or a refused voice letter that has no recording. Results
 * are read from toasts, from the backend's stored mailbox data and from the list's row 1.
 */
package com.minevex.parent.activity.mine;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.Touch;

import backend.BackendServer;

import driver.Microphone;
import driver.Player;

import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DirectorMailboxActivityTest {

    /**
     * Taps the mailbox's top-right button and builds the compose activity from the intent that tap
     * started. It then opens the compose screen's type dialog and taps the given type button, so
     * the returned screen already has its type set.
     */
    private static SendDirectorMailboxActivity letter(DirectorMailboxActivity mailbox, int typeButton) {
        click(mailbox.findViewById(R.id.tvRight));
        SendDirectorMailboxActivity send = Robolectric.buildActivity(SendDirectorMailboxActivity.class,
                shadowOf(mailbox).getNextStartedActivity()).setup().get();
        click(send.findViewById(R.id.tvType));
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(typeButton));
        return send;
    }

    @Test
    public void aTextLetterIsSentAndListed() throws Exception {
        TestBackend.signIn();
        DirectorMailboxActivity mailbox = Robolectric.buildActivity(DirectorMailboxActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) mailbox.findViewById(R.id.pullListView)).getRefreshableView();
        SendDirectorMailboxActivity send = letter(mailbox, R.id.btnAdvice);
        click(send.findViewById(R.id.tvRight));
        // Sending with no content typed must only raise a toast, which leaves the screen in use
        // for the next step.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((TextView) send.findViewById(R.id.edContent)).setText("请增加户外活动时间");
        click(send.findViewById(R.id.tvRight));
        // The compose screen finishing marks the point where the send has completed, so the toast
        // and list checks come after it.
        TestBackend.await(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Row 1 is expected to hold the letter just sent. The wait needs more than two list rows
        // and a filled content view, so the refreshed list has drawn it.
        TestBackend.await(() -> list.getCount() > 2 && ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).length() > 0);
        assertEquals("请增加户外活动时间", ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aHeldRecordingPlaysAndIsSentWithTheLetter() throws Exception {
        BackendServer server = TestBackend.start();
        TestBackend.signIn();
        Player.install();
        DirectorMailboxActivity mailbox = Robolectric.buildActivity(DirectorMailboxActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) mailbox.findViewById(R.id.pullListView)).getRefreshableView();
        SendDirectorMailboxActivity send = letter(mailbox, R.id.btnMsgFeedback);
        click(send.findViewById(R.id.btnVoice));
        // Holding the record button for 3000 ms must give a three-second recording, shown on the
        // recorded-time label.
        Touch.hold(send.findViewById(R.id.btnStartRecording), 3000);
        assertEquals("已录3秒", ((TextView) send.findViewById(R.id.tvMaxTime)).getText().toString());

        TextView play = send.findViewById(R.id.btnClickPlay);
        click(play);
        assertEquals("剩余3秒", play.getText().toString());
        // Playback counts down from the 3-second length. Idling the main looper for 4 seconds runs
        // past its end, so the button returns to its idle label.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("点击播放", play.getText().toString());

        click(send.findViewById(R.id.tvRight));
        TestBackend.await(send::isFinishing);
        // The backend's stored mailbox data must carry the recording length as voiceSecond 3.
        assertTrue(server.data("mailbox").contains("\"voiceSecond\":3"));
        // The new row must show its play area, and its duration must read 3'' to match the 3
        // seconds recorded.
        TestBackend.await(() -> list.getCount() > 2 && list.getChildAt(1).findViewById(R.id.linePlay).getVisibility() == View.VISIBLE);
        assertEquals("3''", ((TextView) list.getChildAt(1).findViewById(R.id.tvPlayTime)).getText().toString());
    }

    @Test
    public void aVoiceLetterWithoutItsRecordingIsRefused() throws Exception {
        TestBackend.signIn();
        DirectorMailboxActivity mailbox = Robolectric.buildActivity(DirectorMailboxActivity.class).setup().get();
        SendDirectorMailboxActivity send = letter(mailbox, R.id.btnComplain);
        click(send.findViewById(R.id.btnVoice));
        // Voice mode is on but nothing was recorded, so sending must only toast and keep the
        // compose screen open.
        click(send.findViewById(R.id.tvRight));
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }
}
