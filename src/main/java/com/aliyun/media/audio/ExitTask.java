/*
 * Runs on native exit: it releases the transcoder's native transcoder, then opens the latch a
 * caller waits on, without touching failed.
 */
package com.aliyun.media.audio;

class ExitTask implements Runnable {

    final TranscodeListener listener;

    ExitTask(TranscodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.transcoder.nativeTranscoder.release();
        listener.transcoder.latch.countDown();
    }
}
