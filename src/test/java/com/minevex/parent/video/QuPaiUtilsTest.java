package com.minevex.parent.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.minevex.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuPaiUtilsTest {

    @Test
    public void recordingIsRefusedByTheLicenceCheck() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QuPaiUtils.getInstance().startVideo(caller, 7);

        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(AliyunVideoRecorder.class.getName(), started.getComponent().getClassName());

        AliyunVideoRecorder recorder = Robolectric.buildActivity(AliyunVideoRecorder.class, started).setup().get();
        recorder.findViewById(R.id.aliyun_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
        assertEquals(-1001, shadowOf(recorder).getResultIntent().getIntExtra(AliyunVideoRecorder.ERROR_CODE, 0));
    }
}
