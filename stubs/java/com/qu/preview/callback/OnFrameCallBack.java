// Stand-in for the video SDK's camera frame callback (com.qu.preview.callback.OnFrameCallBack).
package com.qu.preview.callback;

import android.hardware.Camera;

public interface OnFrameCallBack {
    void onFrameBack(byte[] data, int width, int height, Camera.CameraInfo info);
}
