/*
 * Tests posting a moment. Sending two gallery pictures with text must upload two distinct image
 * files and store a moment listing them. The moment presenter must then return that moment first.
 * An empty moment must be refused with a dialog asking for a picture or video. Choosing video with
 * camera, audio and storage permissions granted must start the recorder for a result. Each test
 * signs in and opens a fresh compose screen in open().
 */
package com.minevex.parent.activity.moment;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.entity.MomentEntity;
import com.minevex.parent.presenters.MomentPresenter;
import com.minevex.parent.views.MomentView;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddMomentActivityTest {
    private Application app;
    private AddMomentActivity activity;

    @Before
    public void open() throws Exception {
        app = TestBackend.signIn();
        activity = Robolectric.buildActivity(AddMomentActivity.class).setup().get();
    }

    @Test
    public void twoGalleryPicturesAreCompressedUploadedSentStoredAndListed() throws Exception {
        TestScreens.gallery(2);
        // Picks gallery items 0 and 1 in the picker opened by the add button, then confirms them
        // with the picker's top-right button.
        click(TestScreens.pick(activity, activity.findViewById(R.id.btnAdd), 0, 1).findViewById(R.id.tvRight));
        ((EditText) activity.findViewById(R.id.edContent)).setText("小明的画 i14");
        click(activity.findViewById(R.id.tvRight));
        // Lets the send's first posted steps run before the backend is started and polled for the
        // stored moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        BackendServer backend = TestBackend.start();
        TestBackend.await(() -> backend.data("moments").contains("小明的画 i14"));

        JsonObject moment = null;
        // Keeps the stored moment whose content matches the test's text; if several match, the
        // last one wins.
        for (JsonElement m : JsonParser.parseString(backend.data("moments")).getAsJsonArray()) {
            if (m.getAsJsonObject().get("content").getAsString().equals("小明的画 i14")) moment = m.getAsJsonObject();
        }
        JsonArray images = moment.getAsJsonArray("imgList");
        assertEquals(2, images.size());
        File first = TestBackend.uploaded(images.get(0).getAsJsonObject().get("imgUrl").getAsString());
        File second = TestBackend.uploaded(images.get(1).getAsJsonObject().get("imgUrl").getAsString());
        // Both image URLs must resolve to uploaded files. Their bytes must differ, showing two
        // different pictures were sent rather than one picture twice.
        assertTrue(first.isFile() && second.isFile());
        assertFalse(Arrays.equals(Files.readAllBytes(first.toPath()), Files.readAllBytes(second.toPath())));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Object[] listed = new Object[1];
        // A dynamic proxy stands in for the view. momentSuccess stores its list argument for the
        // test, and every other call returns null.
        MomentView view = (MomentView) Proxy.newProxyInstance(MomentView.class.getClassLoader(), new Class<?>[]{MomentView.class},
                (proxy, method, args) -> method.getName().equals("momentSuccess") ? listed[0] = args[0] : null);
        // The presenter is called with 1, student s1 and user u1. Entry 0 of the returned list
        // must be the moment just posted, with both of its images.
        new MomentPresenter(view, null).getMoment(1, "s1", "u1");
        TestBackend.await(() -> listed[0] != null);
        MomentEntity newest = ((List<MomentEntity>) listed[0]).get(0);
        assertEquals("小明的画 i14", newest.getContent());
        assertEquals(2, newest.getImgList().size());
    }

    @Test
    public void anEmptyMomentIsNotSentAndTheVideoChoiceOpensTheRecorder() throws Exception {
        click(activity.findViewById(R.id.tvRight));
        assertEquals(app.getString(R.string.select_img_video),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());

        // The video choice is tested with camera, audio and storage permissions already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.btnAdd));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnVideo).performClick();
        assertEquals(AliyunVideoRecorder.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
