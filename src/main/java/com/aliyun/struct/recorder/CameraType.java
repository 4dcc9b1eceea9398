/*
 * Maps back and front to the android.hardware.Camera facing constants, which getType returns as
 * the camera id.
 */
package com.aliyun.struct.recorder;

import android.hardware.Camera;

/**
 * 摄像头位置，type 为相机 id
 */
public enum CameraType {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
