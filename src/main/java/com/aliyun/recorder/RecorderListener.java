/*
 * Reacts to audio recorder events for the recording engine. Start and error events begin engine
 * recording, an error first quieting the native audio stream; stop pauses audio, tears down any
 * music player, stops the native recorder and moves the state on; timestamps go to the engine's
 * progress callback.
 */
package com.aliyun.recorder;

import android.util.Log;

import com.aliyun.media.audio.AudioRecorder;
import com.qu.mp4saver.NativeRecorder;

class RecorderListener
         implements AudioRecorder.RecordListener {

    final RecorderEngine owner;

    RecorderListener(RecorderEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onStop() {
        // Runs only from state 1001 and leaves state 1002, so a repeated stop does nothing.
        if (owner.state == 1001) {
            owner.audio.pause();
            // The music player is paused, released, disposed and cleared in that order, so later
            // stops skip it.
            if (owner.musicPlayer != null) {
                owner.musicPlayer.pause();
                owner.musicPlayer.release();
                owner.musicPlayer.Dispose();
                owner.musicPlayer = null;
            }
            NativeRecorder.stop(owner.recorderHandle);
            Log.e("AliyunMediaRecorder", "NativeRecorder.stop");
            owner.state = 1002;
        }
    }

    @Override
    public void onStart() {
        owner.startRecording();
    }

    @Override
    public void onError() {
        // The native audio stream is quieted before recording restarts after an audio error.
        NativeRecorder.quietAudioStream(owner.recorderHandle);
        owner.startRecording();
    }

    @Override
    public void onTimestamp(long pts) {
        // Timestamps reach the camera controller through PositionCallback once ReadyCallback has
        // installed it.
        if (owner.progressCallback != null) {
            owner.progressCallback.onProgress(pts);
        }
    }
}
