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
        // A positive count replaces the instance and lowers the count.
        if (0 < instanceCount) {
            instance = new RecorderImpl(context);
            Log.e("qucore","new instance ++");
            instanceCount--;
        }
        // Without an instance a new one is made and the count rises to 1.
        if (null == instance) {
            instance = new RecorderImpl(context);
            Log.e("qucore","new instance");
            instanceCount++;
        }
        return instance;
    }

    public static void destroyRecorderInstance() {
        Log.e("qucore","destroyRecorderInstance p is " + instanceCount);
        // Clears the instance only when the count is positive; otherwise the count rises, so the
        // next get replaces the instance.
        if (0 < instanceCount) {
            Log.e("qucore","delete instance");
            instance = null;
            instanceCount--;
        }else{
            instanceCount++;
        }
    }
}
