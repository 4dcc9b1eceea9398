/*
 * Relays native audio error codes to the recorder engine's listener, dropping them when no
 * listener is set; the finish event is ignored.
 */
package com.aliyun.recorder;

import com.duanqu.qupai.audio.NativeAudio;

class AudioErrorForwarder implements NativeAudio.AudioCallback {

    final RecorderEngine recorder;

    AudioErrorForwarder(RecorderEngine recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onError(int err_code) {
        if (recorder.listener != null) {
            recorder.listener.onError(err_code);
        }
    }

    @Override
    public void onFinish() {

    }
}
