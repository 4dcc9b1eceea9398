// Stand-in for the video SDK's native MP4 recorder (com.qu.mp4saver.NativeRecorder, libQuCore): a clip is a small file written when it stops; progress is reported every 100 ms while recording.
package com.qu.mp4saver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NativeRecorder {
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, State> RECORDERS = new ConcurrentHashMap<>();

    /** Times are in milliseconds. */
    public interface CallBack {
        void onProgress(long timestamp);

        void onComplete(boolean valid, String path, int width, int height, long duration);

        void onError(int code);
    }

    private static class State {
        CallBack callBack;
        final Map<Integer, Integer> params = new HashMap<>();
        long audioSource, videoSource;
        int maxFrameDiff;
        boolean quietAudio;
        String path;
        int width, height;
        long startTime;
        Timer timer;
    }

    public static long init() {
        long handle = HANDLES.incrementAndGet();
        RECORDERS.put(handle, new State());
        return handle;
    }

    public static void setCallBack(long handle, CallBack callBack) {
        RECORDERS.get(handle).callBack = callBack;
    }

    public static void setMaxFrameDiff(long handle, int diff) {
        RECORDERS.get(handle).maxFrameDiff = diff;
    }

    public static void aSource(long handle, long audioHandle) {
        RECORDERS.get(handle).audioSource = audioHandle;
    }

    public static void vSource(long handle, long videoHandle) {
        RECORDERS.get(handle).videoSource = videoHandle;
    }

    public static void setParam(long handle, int key, int value) {
        RECORDERS.get(handle).params.put(key, value);
    }

    public static void quietAudioStream(long handle) {
        RECORDERS.get(handle).quietAudio = true;
    }

    /** Fails (-1) without a video source or with an empty size. */
    public static int prepareVideo(long handle, int width, int height, String path) {
        State state = RECORDERS.get(handle);
        if (state.videoSource == 0 || width <= 0 || height <= 0) {
            return -1;
        }
        state.width = width;
        state.height = height;
        state.path = path;
        return 0;
    }

    public static void start(long handle) {
        final State state = RECORDERS.get(handle);
        if (state.path == null || state.timer != null) {
            return;
        }
        state.startTime = System.currentTimeMillis();
        state.timer = new Timer("NativeRecorder", true);
        state.timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (state.callBack != null) {
                    state.callBack.onProgress(System.currentTimeMillis() - state.startTime);
                }
            }
        }, 100, 100);
    }

    /** Writes the clip file and reports it. */
    public static void stop(long handle) {
        State state = RECORDERS.get(handle);
        if (state.timer == null) {
            return;
        }
        long duration = finish(state);
        boolean valid = true;
        try (FileOutputStream out = new FileOutputStream(state.path)) {
            // The clip is one line of text giving size and duration, not encoded MP4 video, and
            // the sources, params, frame gap and quiet flag set earlier never affect it.
            out.write(("QU-STUB-MP4 " + state.width + "x" + state.height + " " + duration + "ms\n")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            valid = false;
            if (state.callBack != null) {
                state.callBack.onError(-1);
            }
        }
        if (state.callBack != null) {
            state.callBack.onComplete(valid, state.path, state.width, state.height, duration);
        }
        state.path = null;
    }

    /** Drops the clip being recorded: no file, no report. */
    public static void cancel(long handle) {
        State state = RECORDERS.get(handle);
        if (state.timer != null) {
            finish(state);
        }
        state.path = null;
    }

    public static void release(long handle) {
        State state = RECORDERS.remove(handle);
        if (state != null && state.timer != null) {
            finish(state);
        }
    }

    private static long finish(State state) {
        state.timer.cancel();
        state.timer = null;
        return System.currentTimeMillis() - state.startTime;
    }
}
