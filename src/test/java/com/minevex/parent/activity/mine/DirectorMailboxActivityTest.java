package com.minevex.parent.activity.mine;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectorMailboxActivityTest {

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
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((TextView) send.findViewById(R.id.edContent)).setText("请增加户外活动时间");
        click(send.findViewById(R.id.tvRight));
        TestBackend.await(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        TestBackend.await(() -> list.getCount() > 2 && ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).length() > 0);
        assertEquals("请增加户外活动时间", ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aVoiceLetterWithoutItsRecordingIsRefused() throws Exception {
        TestBackend.signIn();
        DirectorMailboxActivity mailbox = Robolectric.buildActivity(DirectorMailboxActivity.class).setup().get();
        SendDirectorMailboxActivity send = letter(mailbox, R.id.btnComplain);
        click(send.findViewById(R.id.btnVoice));
        click(send.findViewById(R.id.tvRight));
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }
}
