/*
 * Relays audio player error codes to the owning recorder engine's listener, dropping them when
 * none is set; the player's finish event does nothing.
 */
package com.aliyun.recorder;

import com.duanqu.qupai.audio.NativeAudioPlayer;

class AudioPlayerErrorForwarder implements NativeAudioPlayer.AudioCallback{

    final RecorderEngine owner;

    AudioPlayerErrorForwarder(RecorderEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int err_code) {
        if(owner.listener != null){
            owner.listener.onError(err_code);
        }
    }

    @Override
    public void onFinish() {

    }
}
