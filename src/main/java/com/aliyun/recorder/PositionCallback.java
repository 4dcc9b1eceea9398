/*
 * Passes each progress timestamp from the recorder engine to the camera controller as its start
 * record time.
 */
package com.aliyun.recorder;

class PositionCallback implements RecorderEngine.ProgressCallback {
    final ReadyCallback owner;

    PositionCallback(ReadyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long progress) {
        owner.owner.cameraController.setStartRecordTime(progress);
    }
}
