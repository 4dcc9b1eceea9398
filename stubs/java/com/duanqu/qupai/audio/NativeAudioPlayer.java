// Stand-in for the video SDK's native music player (com.duanqu.qupai.audio.NativeAudioPlayer, libQuCore): it keeps its tracks and play state and plays no sound.
package com.duanqu.qupai.audio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NativeAudioPlayer {

    public interface AudioCallback {
        void onError(int errorCode);

        void onFinish();
    }

    private final List<String> sources = new ArrayList<>();
    private final List<Float> tempos = new ArrayList<>();
    private AudioCallback callback;
    private boolean playing;

    public void setCallback(AudioCallback callback) {
        this.callback = callback;
    }

    /** Returns the track id. */
    public int addSource(String path, int position, long startTime, long endTime, boolean loop) {
        sources.add(path);
        tempos.add(1f);
        return sources.size() - 1;
    }

    public void init() {
        // nothing to decode: no sound is played
    }

    public void setTempo(int trackId, float tempo) {
        tempos.set(trackId, tempo);
    }

    /** A missing music file is reported as error -1. */
    public void play() {
        for (String source : sources) {
            if (!new File(source).exists()) {
                if (callback != null) {
                    callback.onError(-1);
                }
                return;
            }
        }
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
        sources.clear();
        tempos.clear();
    }

    public void Dispose() {
        callback = null;
    }
}
