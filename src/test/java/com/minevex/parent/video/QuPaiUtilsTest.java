/*
 * Drives the video-recording flow under Robolectric. QuPaiUtils.startVideo is called from a bare
 * activity, and the intent it starts is launched as an AliyunVideoRecorder screen. One test
 * presses the record button and expects the screen to finish cancelled with error code -1001. The
 * other takes the screen's Recorder through RecorderProvider and expects it to be shared and to
 * report fixed starting values. It also expects the Recorder to end the screen the same way when
 * recording starts. The main looper is idled after each action so that posted work runs before the
 * assertions.
 */
package com.minevex.parent.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.media.recorder.Recorder;
import com.aliyun.recorder.RecorderProvider;
import com.minevex.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuPaiUtilsTest {

    private static Intent recorderIntent() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QuPaiUtils.getInstance().startVideo(caller, 7);
        // getNextStartedActivityForResult only sees activities started for a result, so this
        // helper throws unless startVideo starts the recorder through startActivityForResult.
        return shadowOf(caller).getNextStartedActivityForResult().intent;
    }

    @Test
    public void recordingIsRefusedByTheLicenceCheck() {
        Intent started = recorderIntent();
        assertEquals(AliyunVideoRecorder.class.getName(), started.getComponent().getClassName());

        AliyunVideoRecorder recorder = Robolectric.buildActivity(AliyunVideoRecorder.class, started).setup().get();
        recorder.findViewById(R.id.aliyun_record).performClick();
        // The click's effects may be posted to the main looper, so they are run before finishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
        // The default of 0 makes a missing extra fail this check instead of matching.
        assertEquals(-1001, shadowOf(recorder).getResultIntent().getIntExtra(AliyunVideoRecorder.ERROR_CODE, 0));
    }

    @Test
    public void theScreensRecorderIsSharedAndDoesWhatItsCallsSay() {
        ActivityController<AliyunVideoRecorder> screen = Robolectric.buildActivity(AliyunVideoRecorder.class, recorderIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // a second caller shares the screen's recorder; its destroy leaves the recorder to the screen
        Recorder recorder = RecorderProvider.getRecorderInstance(screen.get());
        RecorderProvider.getRecorderInstance(screen.get());
        RecorderProvider.destroyRecorderInstance();
        assertSame(recorder, RecorderProvider.getRecorderInstance(screen.get()));
        RecorderProvider.destroyRecorderInstance();
        RecorderProvider.destroyRecorderInstance();

        // The test has made three get calls (106, 107, 109) and three destroy calls (108, 110,
        // 111). It expects the recorder to stay usable afterwards while its screen is still alive.
        recorder.switchCamera();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
        assertEquals(0, recorder.getCurrentDuration());
        assertEquals(15000, recorder.getDuration());
        assertEquals(0, recorder.getRecordState());

        recorder.startRecording();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting recording through the shared recorder is expected to end the screen with the
        // same -1001 code that the record button gives in the other test.
        assertEquals(-1001, shadowOf(screen.get()).getResultIntent().getIntExtra(AliyunVideoRecorder.ERROR_CODE, 0));
        // The controller takes the screen through pause, stop and destroy so that its teardown
        // runs inside the test.
        screen.pause().stop().destroy();
    }
}
