package com.aliyun.recorder;

import android.content.Context;
import android.util.Log;

import com.aliyun.media.recorder.Recorder;

/**
 * Holds a shared RecorderImpl and a count that getRecorderInstance and destroyRecorderInstance
 * move.
 */
public class RecorderProvider {
    private static RecorderImpl instance = null;
    private static int instanceCount = 0;

    public static Recorder getRecorderInstance(Context context) {
        Log.e("qucore","getRecorderInstance p is " + instanceCount);
        // Without an instance a new one is made; every caller raises the count.
        if (null == instance) {
            instance = new RecorderImpl(context);
            Log.e("qucore","new instance");
        }
        instanceCount++;
        return instance;
    }

    public static void destroyRecorderInstance() {
        Log.e("qucore","destroyRecorderInstance p is " + instanceCount);
        // The last caller to let go releases the instance and clears it.
        if (0 < instanceCount && 0 == --instanceCount) {
            Log.e("qucore","delete instance");
            instance.destroy();
            instance = null;
        }
    }
}
