/*
 * Runnable that reports a finished clip to the engine's listener, passing the completion flag and
 * the clip's end time, and does nothing without a listener.
 */
package com.aliyun.recorder;

import com.aliyun.common.project.Clip;

/**
 * internal completion notifier
 */
class CompleteNotifier
        implements Runnable {

    final Clip clip;
    final boolean completed;
    final RecorderWrapper owner;

    CompleteNotifier(RecorderWrapper owner, boolean completed, Clip clip) {
        this.owner = owner;
        this.completed = completed;
        this.clip = clip;
    }

    @Override
    public void run() {
        if (owner.engine.listener != null) {
            // The clip is read only here, so it must be non-null whenever a listener is
            // registered.
            owner.engine.listener.onComplete(completed, clip.getEndTime());
        }
    }
}
