/*
 * Runnable that hands a stored error code to the engine's listener when one is registered.
 */
package com.aliyun.recorder;

/**
 * internal error notifier
 */

class ErrorNotifier implements Runnable {

    final int errorCode;
    final RecorderWrapper owner;

    ErrorNotifier(RecorderWrapper owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (owner.engine.listener != null) {
            owner.engine.listener.onError(errorCode);
        }
    }
}
