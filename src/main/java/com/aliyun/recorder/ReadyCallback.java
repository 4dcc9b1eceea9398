/*
 * Connects the camera controller's native lifecycle to the renderer and recording engine. When
 * native setup is ready it shares the native handle and output size, tells the listener, then
 * installs the progress callback; on destroy it clears the renderer's handle.
 */
package com.aliyun.recorder;

import com.qu.preview.callback.OnNativeReady;

class ReadyCallback implements OnNativeReady {
    final RecorderImpl owner;

    ReadyCallback(RecorderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeReady() {
        owner.render.setHandle(owner.cameraController.getNativeHandle());

        // The same native handle feeds both the renderer and the engine's video source.
        owner.core.setVideoSource(owner.cameraController.getNativeHandle());

        owner.core.setOutputWidth(owner.cameraController.getOutputWidth());
        owner.core.setOutputHeight(owner.cameraController.getOutputHeight());
        if (null != owner.listener) {
            owner.listener.onInitReady();
        }
        // Installed after onInitReady, so progress updates reach the camera controller only once
        // setup is done.
        owner.core.setProgressCallback(new PositionCallback(this));

    }

    @Override
    public void onDrawReady() {
        if (owner.listener != null) {
            owner.listener.onDrawReady();
        }
    }

    @Override
    public void onNativeDestroy() {
        // -1L detaches the renderer from the destroyed native handle.
        owner.render.setHandle(-1L);
    }
}
