/*
 * Tests the mine tab: the profile header and its entry buttons, switching the child, and uploading
 * a gallery picture as the head picture. Each test signs in through TestBackend and opens the tab
 * with TestScreens. It then checks that the request arrived by reading the backend's stored data,
 * and checks the app's state through preferences or the application's user info.
 */
package com.minevex.parent.fragment;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.mine.MyMessageActivity;
import com.minevex.parent.activity.mine.NoticeActivity;
import com.minevex.parent.activity.mine.SettingActivity;
import com.minevex.parent.activity.mine.ShortcutsActivity;
import com.minevex.parent.activity.user.UpdatePasswordActivity;
import com.minevex.parent.app.ParentsApplication;

import backend.BackendServer;

import net.belrobex.library.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Returns the headImg of the student with that id from the backend's students array, or null
     * when no student matches.
     */
    private static String headOf(BackendServer server, String studentId) {
        for (JsonElement s : JsonParser.parseString(server.data("students")).getAsJsonArray()) {
            if (s.getAsJsonObject().get("studentId").getAsString().equals(studentId)) return s.getAsJsonObject().get("headImg").getAsString();
        }
        return null;
    }

    @Test
    public void theProfileShowsTheChildAndEachEntryOpensItsPage() throws Exception {
        TestBackend.signIn();
        MainActivity main = TestScreens.mineTab();
        assertEquals("王小明", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        // The age text must fit the pattern with one or more digits, so the check does not depend
        // on the exact age.
        assertTrue(((TextView) main.findViewById(R.id.tvUserAge)).getText().toString().matches("年龄：\\d+岁"));

        // The two arrays pair by index: each entry button must start the page at the same index.
        int[] entries = {R.id.btnSetting, R.id.btnMessage, R.id.btnNotice, R.id.btnShortcuts, R.id.btnKey, R.id.btnHelp};
        Class<?>[] pages = {SettingActivity.class, MyMessageActivity.class, NoticeActivity.class, ShortcutsActivity.class,
                UpdatePasswordActivity.class, WebDetailsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            // getNextStartedActivity takes each intent off the queue, so each loop step sees only
            // the start caused by its own tap.
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aSwitchedChildIsSentToTheBackendAndItsSoftwareFeeAskedAgain() throws Exception {
        Application app = TestBackend.signIn();
        BackendServer server = TestBackend.start();
        MainActivity main = TestScreens.mineTab();
        // Waits until sign-in has stored isPay as true before any switch.
        TestBackend.await(() -> PreferencesUtils.getBooleanValues(app, "isPay"));
        String[] children = {"s1", "s2"}; // the dialog's rows
        // Switches to row 1 (s2) and then back to row 0 (s1), so the test ends on the first child.
        for (int row : new int[]{1, 0}) {
            // The backend stores current as a JSON string, so the expected value carries quotes.
            String child = "\"" + children[row] + "\"";
            click(main.findViewById(R.id.btnChange));
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, row, row);
            shadowOf(Looper.getMainLooper()).idle();
            // Both the backend's current child and a fresh isPay of true are required, since the
            // fee is asked again for each switched child.
            TestBackend.await(() -> server.data("current").equals(child) && PreferencesUtils.getBooleanValues(app, "isPay"));
            assertEquals(child, server.data("current"));
            assertTrue(PreferencesUtils.getBooleanValues(app, "isPay"));
        }
        TestScreens.showTab(main, 1);
        View pay = main.findViewById(R.id.linePay);
        // Back on tab 1, the pay line is awaited as visible for the child chosen last.
        TestBackend.await(() -> pay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pay.getVisibility());
    }

    @Test
    public void aGalleryPictureIsUploadedAsTheHeadPicture() throws Exception {
        BackendServer server = TestBackend.start();
        TestBackend.signIn();
        // The gallery holds one picture, and pick takes index 0 for the head view.
        TestScreens.gallery(1);
        MainActivity main = TestScreens.mineTab();
        TestScreens.pick(main, main.findViewById(R.id.userHead), 0);
        // A short idle lets the pick's posted work run before polling the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The upload first lands under the image store path, then the app's user info is awaited
        // to carry the same address.
        TestBackend.await(() -> headOf(server, "s1").contains("/oss/minevex-img/"));
        assertTrue(headOf(server, "s1").contains("/oss/minevex-img/image/android/"));
        TestBackend.await(() -> headOf(server, "s1").equals(ParentsApplication.getInstance().getUserInfoEntity().getHeadImg()));
        assertEquals(headOf(server, "s1"), ParentsApplication.getInstance().getUserInfoEntity().getHeadImg());
    }
}
