/*
 * Tests the activity-notice details screen, which open() builds with a web URL and an activity id
 * made from the same notice id. One test waits out the read countdown on the confirm button, then
 * checks that confirming succeeds and disables the button. The other test shares to WeChat friends
 * and checks the shared title. It also checks that the shared link carries the notice URL in its
 * url parameter.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityNoticeDetailsActivityTest {

    private ActivityNoticeDetailsActivity open(String ids) throws Exception {
        TestBackend.signIn();
        // The web URL points at the local address, embeds the id as activityId and sets
        // showWorkList. The share test expects this exact string back from the shared link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNoticeDetailsActivity.class)
                .putExtra(ActivityNoticeDetailsActivity.WEB_URL, "http://127.0.0.1/mobile/#/activityDetail?activityId=" + ids + "&showWorkList=1")
                .putExtra(ActivityNoticeDetailsActivity.ACTIVITY_ID, ids);
        return Robolectric.buildActivity(ActivityNoticeDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void theNoticeIsConfirmedAfterTheReadCountdown() throws Exception {
        ActivityNoticeDetailsActivity activity = open("ac2");
        TextView confirm = activity.findViewById(R.id.btnConfirmNotice);
        // A label containing seconds shows the read countdown has started.
        TestBackend.await(() -> confirm.getText().toString().contains("秒"));

        // Ten seconds on the main looper are taken as enough for the countdown to end, so the
        // button then accepts the confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        confirm.performClick();
        TestBackend.await(() -> !confirm.isEnabled());
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.confirmed), confirm.getText().toString());
    }

    @Test
    public void aShareHandsTheNoticeLinkToWeChat() throws Exception {
        ActivityNoticeDetailsActivity activity = open("ac1");
        activity.findViewById(R.id.ivRight).performClick();
        // lets ButterKnife take the next click (its re-enable is posted)
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(net.belrobex.umenglibrary.R.id.btnShareWeChatFriends).performClick();

        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(ShareAction.getLastShared().startsWith("WEIXIN " + activity.getString(R.string.share_title)));
        // The last shared record is split on " | ", and its third field is the link. That link's
        // url query parameter must decode to the notice's web URL.
        String link = ShareAction.getLastShared().split(" \\| ")[2];
        assertEquals("http://127.0.0.1/mobile/#/activityDetail?activityId=ac1&showWorkList=1", Uri.parse(link).getQueryParameter("url"));
    }
}
