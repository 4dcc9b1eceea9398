// Stand-in for the video SDK's native snapshot callback (com.qu.preview.callback.OnPictureCallBack).
package com.qu.preview.callback;

import android.hardware.Camera;

import java.nio.ByteBuffer;

public interface OnPictureCallBack {
    void onPictureBufferBack(int width, int height, Camera.CameraInfo info, ByteBuffer buffer);
}
