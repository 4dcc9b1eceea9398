/*
 * Runnable that reports recording progress to the listener and stops recording once the duration
 * exceeds the clip manager's maximum.
 */
package com.aliyun.recorder;

class DurationNotifier
        implements Runnable {

    final long duration;
    final RecorderWrapper owner;

    DurationNotifier(RecorderWrapper owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (owner.engine.listener != null) {
            owner.engine.listener.onProgress(duration);
        }
        // Strictly greater: with a maximum of 15000, a duration of 15000 keeps recording and 15001
        // stops it.
        if (duration > owner.engine.clipManager.getMaxDuration()
                && owner.engine.recording) {
            if (owner.engine.listener != null) {
                owner.engine.listener.onMaxDuration();
            }
            owner.engine.stopRecording();
            // Clearing the flag makes later notifiers skip this branch, so onMaxDuration fires
            // once per recording.
            owner.engine.recording = false;

        }
    }
}
