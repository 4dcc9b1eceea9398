/*
 * Relays native transcode callbacks to the transcoder's main-looper handler. Error and exit each
 * post a task that ends the caller's wait, while progress and part completion are ignored.
 */
package com.aliyun.media.audio;

import com.duanqu.transcode.NativeTranscode;

class TranscodeListener implements NativeTranscode.TranscodeCallback {

    final Transcoder transcoder;

    TranscodeListener(Transcoder transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public void onProgress(int progress) {
        // ignore
    }

    @Override
    public void onError(int errorCode) {
        transcoder.handler.post(new ErrorTask(this));
    }

    @Override
    public void onExit(long duration) {
        transcoder.handler.post(new ExitTask(this));
    }

    @Override
    public void onPartComplete(int index) {
        //ignore
    }

}
