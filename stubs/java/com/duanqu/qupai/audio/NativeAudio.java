// Stand-in for the video SDK's native audio mixer (com.duanqu.qupai.audio.NativeAudio, libQuCore): it counts the microphone bytes it is given and keeps its tempo.
package com.duanqu.qupai.audio;

import java.util.concurrent.atomic.AtomicLong;

public class NativeAudio {
    private static final AtomicLong HANDLES = new AtomicLong();

    public interface AudioCallback {
        void onError(int errorCode);

        void onFinish();
    }

    private final long handle = HANDLES.incrementAndGet();
    private final int soundId = 1;
    private AudioCallback callback;
    private boolean initialized;
    private boolean paused;
    private float tempo = 1;
    private long soundBytes;
    private long lastTimestampUs;

    public int getSoundId() {
        return soundId;
    }

    public long getInputHandler() {
        return handle;
    }

    public void setCallback(AudioCallback callback) {
        this.callback = callback;
    }

    public void init() {
        initialized = true;
        paused = false;
    }

    public void addSound(int soundId, int byteCount, int sampleCount, byte[] data, long timestampUs) {
        if (!initialized) {
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        paused = false;
        soundBytes += byteCount;
        lastTimestampUs = timestampUs;
    }

    public void setTempo(int soundId, float tempo) {
        this.tempo = tempo;
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        initialized = false;
    }

    public void Dispose() {
        callback = null;
    }
}
