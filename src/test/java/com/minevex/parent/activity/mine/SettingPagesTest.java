/*
 * Covers two settings pages. Feedback must refuse empty text with a toast, and once text is
 * entered it must send the text to the backend and close. About must show the version label and
 * report the version check as a toast. It must also open the service agreement in the web details
 * screen with the agreement's title.
 */
package com.minevex.parent.activity.mine;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.WebDetailsActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @Test
    public void feedbackIsSentAndAnEmptyOneIsAskedFor() throws Exception {
        TestBackend.signIn();
        BackendServer server = TestBackend.start();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // No text has been entered yet, so sending must only show the ask-for-content toast.
        click(feedback.findViewById(R.id.tvRight));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((TextView) feedback.findViewById(R.id.edContent)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.tvRight));
        // The screen finishing marks the send as done, so the backend's feedback data is read only
        // after it.
        TestBackend.await(feedback::isFinishing);
        assertTrue(server.data("feedback").contains("希望增加夜间模式"));
    }

    @Test
    public void aboutShowsTheVersionChecksItAndOpensTheAgreement() throws Exception {
        TestBackend.signIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：V2.2.1", ((TextView) about.findViewById(R.id.tvVersionName)).getText().toString());
        click(about.findViewById(R.id.btnCheckVersion));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // The agreement opens in a new activity, built here from the intent this tap started.
        click(about.findViewById(R.id.btnServiceAgreement));
        WebDetailsActivity agreement = Robolectric.buildActivity(WebDetailsActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("用户服务协议", ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
    }
}
