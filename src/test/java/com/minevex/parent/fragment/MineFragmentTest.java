package com.minevex.parent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.app.ParentsApplication;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static String headOf(BackendServer server, String studentId) {
        for (JsonElement s : JsonParser.parseString(server.data("students")).getAsJsonArray()) {
            if (s.getAsJsonObject().get("studentId").getAsString().equals(studentId)) return s.getAsJsonObject().get("headImg").getAsString();
        }
        return null;
    }

    @Test
    public void aGalleryPictureIsUploadedAsTheHeadPicture() throws Exception {
        BackendServer server = TestBackend.start();
        TestBackend.signIn();
        TestScreens.gallery(1);
        MainActivity main = TestScreens.mineTab();
        TestScreens.pick(main, main.findViewById(R.id.userHead), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        TestBackend.await(() -> headOf(server, "s1").contains("/oss/minevex-img/"));
        assertTrue(headOf(server, "s1").contains("/oss/minevex-img/image/android/"));
        TestBackend.await(() -> headOf(server, "s1").equals(ParentsApplication.getInstance().getUserInfoEntity().getHeadImg()));
        assertEquals(headOf(server, "s1"), ParentsApplication.getInstance().getUserInfoEntity().getHeadImg());
    }
}
