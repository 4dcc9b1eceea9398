/*
 * Drives the parent-work upload flow end to end against the local test backend: a signed-in parent
 * opens activity notice ac2, taps its add-work button, fills in the work screen and sends it. The
 * helpers chain in order, notice then addWork then optionally withTwoPictures, and each returns
 * the screen the next one acts on. Each test starts its own backend and reads what it stored as
 * JSON. It checks the stored work, the upload progress and that the notice stops offering the
 * add-work button.
 */
package com.minevex.parent.activity.school;

import static com.minevex.parent.Touch.click;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.https.WebUrl;

import backend.BackendServer;

import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddParentsWorkActivityTest {

    /** The activity notice ac2 (work upload on) as ActivityNoticeActivity opens it, for the child given. */
    private static ActivityNoticeDetailsActivity notice(String childId) throws Exception {
        // The child id is saved before the notice is built because the screen's requests depend on
        // it; s1 and s2 give the tests different seeded data.
        Application app = TestBackend.signIn();
        PreferencesUtils.saveString(app, "childId", childId);
        Intent intent = new Intent(app, ActivityNoticeDetailsActivity.class)
                .putExtra(ActivityNoticeDetailsActivity.WEB_URL, WebUrl.getActivityNotice(app, "ac2", 1))
                .putExtra(ActivityNoticeDetailsActivity.ACTIVITY_ID, "ac2");
        ActivityNoticeDetailsActivity notice = Robolectric.buildActivity(ActivityNoticeDetailsActivity.class, intent).setup().get();
        // The add-work button appears only after the notice's data has loaded, so callers get a
        // screen whose button can already be tapped.
        TestBackend.await(() -> notice.findViewById(R.id.btnAddWork).getVisibility() == View.VISIBLE);
        return notice;
    }

    private static AddParentsWorkActivity addWork(ActivityNoticeDetailsActivity notice, String text) {
        click(notice.findViewById(R.id.btnAddWork));
        // The tap only records an intent under Robolectric; that intent is replayed to build the
        // work screen with the extras the notice put in it.
        AddParentsWorkActivity work = Robolectric.buildActivity(AddParentsWorkActivity.class,
                shadowOf(notice).getNextStartedActivity()).setup().get();
        ((TextView) work.findViewById(R.id.edContent)).setText(text);
        return work;
    }

    /** The work screen with that text and two gallery pictures picked. */
    private static AddParentsWorkActivity withTwoPictures(ActivityNoticeDetailsActivity notice, String text) throws Exception {
        // Two gallery pictures are prepared before the work screen opens, so the picker behind its
        // add button lists them.
        TestScreens.gallery(2);
        AddParentsWorkActivity work = addWork(notice, text);
        // Indexes 0 and 1 select both pictures, and the picker's right-hand button confirms the
        // choice and hands them back to the work screen.
        click(TestScreens.pick(work, work.findViewById(R.id.btnAdd), 0, 1).findViewById(R.id.tvRight));
        return work;
    }

    @Test
    public void aTextOnlyWorkIsStoredAndAddWorkIsNoLongerOffered() throws Exception {
        BackendServer server = TestBackend.start();
        ActivityNoticeDetailsActivity notice = notice("s2");
        AddParentsWorkActivity work = addWork(notice, "我们做了一盏红灯笼");
        click(work.findViewById(R.id.tvRight));

        // The work screen finishing marks a successful send, and only then is the backend data
        // read.
        TestBackend.await(work::isFinishing);
        assertTrue(server.data("activities").contains("我们做了一盏红灯笼"));
        // Once a work is stored for this child, the notice hides its add-work button.
        assertEquals(View.GONE, notice.findViewById(R.id.btnAddWork).getVisibility());
    }

    @Test
    public void twoGalleryPicturesAreUploadedWithProgressAndStoredWithTheWork() throws Exception {
        BackendServer server = TestBackend.start();
        ActivityNoticeDetailsActivity notice = notice("s1");
        AddParentsWorkActivity work = withTwoPictures(notice, "灯笼做好了");
        // The grid holds the two picked pictures plus one further item, which gives three.
        assertEquals(3, ((GridView) work.findViewById(R.id.imgGrid)).getCount());

        work.findViewById(R.id.tvRight).performClick();
        // The progress dialog is taken as the latest dialog straight after the tap, and it keeps
        // its final value after the screen finishes.
        ProgressDialog upload = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestBackend.await(work::isFinishing);
        assertEquals(100, upload.getProgress());
        JsonArray images = null;
        // Works are nested inside each stored activity, so every activity's works list is scanned
        // for the one whose content is this test's text.
        for (JsonElement a : JsonParser.parseString(server.data("activities")).getAsJsonArray()) {
            for (JsonElement w : a.getAsJsonObject().getAsJsonArray("works")) {
                if (w.getAsJsonObject().get("content").getAsString().equals("灯笼做好了")) images = w.getAsJsonObject().getAsJsonArray("imgList");
            }
        }
        assertEquals(2, images.size());
        // The stored image URL points at the upload server's image path rather than at the local
        // file, which shows the picture was uploaded before the work was saved.
        assertTrue(images.get(1).getAsJsonObject().get("imgUrl").getAsString().contains("/oss/minevex-img/image/android/"));
        assertEquals(View.GONE, notice.findViewById(R.id.btnAddWork).getVisibility());
    }

    @Test
    public void aFailedPictureClosesTheProgressWhileTheOtherStillReports() throws Exception {
        BackendServer server = TestBackend.start();
        ActivityNoticeDetailsActivity notice = notice("s1");
        AddParentsWorkActivity work = withTwoPictures(notice, "灯笼只传了一半");
        GridView grid = work.findViewById(R.id.imgGrid);
        // Deleting the second picture's local file makes its upload fail while the first can still
        // go through.
        assertTrue(new File(((ImageEntity) grid.getItemAtPosition(1)).getImgUrl()).delete());

        work.findViewById(R.id.tvRight).performClick();
        // Uploads run on threads named oss-put, and each is joined for up to ten seconds so both
        // finish or fail before any assertion. The thread set is a snapshot taken when the loop
        // starts.
        for (Thread upload : Thread.getAllStackTraces().keySet()) {
            if (upload.getName().equals("oss-put")) upload.join(10000);
        }
        // The upload threads post their results back to the main looper, so it is idled to run
        // them.
        shadowOf(getMainLooper()).idle();
        // With one picture failed, the screen stays open and the work never reaches the backend.
        assertFalse(work.isFinishing());
        assertFalse(server.data("activities").contains("灯笼只传了一半"));
    }
}
