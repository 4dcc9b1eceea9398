// Stand-in for the video SDK's camera (com.qu.preview.CameraProxy): two cameras, back (id 0) and front (id 1), whose settings are kept; it gives no frames.
package com.qu.preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.qu.preview.callback.OnFrameCallBack;

public class CameraProxy {
    private static final int CAMERA_COUNT = 2;

    public interface OnFrameCallBackInternal {
        void onFrameBack(byte[] data, int width, int height, Camera.CameraInfo info);
    }

    /** Frames not yet drawn; the blank preview has none. */
    public int dirtyFreshCount;
    private int cameraId;
    private boolean opened;
    private int width, height;
    private int fps;
    private String flashMode = "OFF";
    private float zoom;
    private int focusMode;
    private float focusX, focusY;
    private float exposureRatio;
    private SurfaceTexture surfaceTexture;
    private OnFrameCallBack onFrameCallBack;
    private OnFrameCallBackInternal onFrameCallBackInternal;

    public void setFps(int fps) {
        this.fps = fps;
    }

    public boolean setFlashMode(String mode) {
        flashMode = mode;
        return true;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void openCam(int width, int height, int cameraId) {
        this.width = width;
        this.height = height;
        this.cameraId = cameraId;
        opened = true;
    }

    public void closeCam() {
        opened = false;
    }

    public int switchCamera() {
        cameraId = (cameraId + 1) % CAMERA_COUNT;
        return cameraId;
    }

    public int getCameraCount() {
        return CAMERA_COUNT;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /** A point on the preview, in view pixels. */
    public void manulFocus(float x, float y) {
        focusX = x;
        focusY = y;
    }

    public void setFocusMode(int mode) {
        focusMode = mode;
    }

    public void setExposureCompensationRatio(float ratio) {
        exposureRatio = ratio;
    }

    public void setOnFrameCallBack(OnFrameCallBack callBack) {
        onFrameCallBack = callBack;
    }

    public void setOnFrameCallBackInternal(OnFrameCallBackInternal callBack) {
        onFrameCallBackInternal = callBack;
    }

    /** Back camera sensor at 90 degrees, front at 270, as on most phones. */
    public Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = cameraId;
        info.orientation = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
        return info;
    }

    /** The stand-in screen is held upright, so display and device orientation agree. */
    public int getOrientationDiff() {
        return 0;
    }
}
