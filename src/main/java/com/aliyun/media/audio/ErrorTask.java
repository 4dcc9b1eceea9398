/*
 * Runs on native error: it sets the transcoder's failed flag, releases its native transcoder, then
 * opens the latch a caller waits on.
 */
package com.aliyun.media.audio;

class ErrorTask implements Runnable {

    final TranscodeListener listener;

    ErrorTask(TranscodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.transcoder.failed = true;
        listener.transcoder.nativeTranscoder.release();
        listener.transcoder.latch.countDown();
    }
}
