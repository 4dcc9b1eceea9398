/*
 * Wraps a CameraProxy and a CamView that draws into a GLSurfaceView. Preview size, camera id and
 * the three listeners wait in fields until the first open builds the CamView from them. Later
 * opens reuse that CamView, resize it and reopen the camera through the proxy. Listener setters
 * forward straight to the CamView once it exists and otherwise wait for open. Frame rate, flash,
 * zoom, focus, exposure and frame callbacks go to the proxy directly and work before open, but
 * getNativeHandle, setStartRecordTime and release need open to have run first.
 */
package com.aliyun.recorder;

import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.aliyun.struct.recorder.FlashType;
import com.qu.preview.CamView;
import com.qu.preview.CameraProxy;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnNativeReady;
import com.qu.preview.callback.OnPictureCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

class CameraController {

    private int previewWidth;
    private int previewHeight;
    private int cameraId;
    private int flashMode; // 0-off, 1-auto, 2-on, 3-torch
    private OnNativeReady nativeReadyListener;
    private OnPictureCallBack pictureCallback;
    private OnTextureIdCallBack textureIdCallback;

    private CameraProxy cameraProxy;
    private GLSurfaceView surfaceView;
    private CamView camView;
    
    /**
     * The proxy is made here, not in open, so the proxy-only setters can be called before any
     * preview exists.
     */
    public CameraController() {
        cameraProxy = new CameraProxy();
    }

    public void setSurfaceView(GLSurfaceView view) {
        this.surfaceView = view;
    }

    public void setCameraId(int id) {
        this.cameraId = id;
    }

    /**
     * When canAdjust is true, each side is rounded down to a multiple of 16: 1080 becomes 1080 - 8
     * = 1072, while 720 stays. Otherwise any misaligned side returns -1 and neither stored size
     * changes, because both are written only at the end.
     */
    public int setPreviewSize(int width, int height, boolean canAdjust) {
        if (width % 16 != 0) {
            if (canAdjust) {
                width = width - width % 16;
            } else {
                return -1;
            }
        }

        if (height % 16 != 0) {
            if (canAdjust) {
                height = height - height % 16;
            } else {
                return -1;
            }
        }
        this.previewWidth = width;
        this.previewHeight = height;

        return 0;
    }

    public void setFrameRate(int frameRate) {
        cameraProxy.setFps(frameRate);
    }

    /**
     * flashMode is updated from the enum, then the enum's toString is sent to the proxy and the
     * proxy's answer is returned. A constant outside the four cases keeps the old code.
     */
    public boolean setFlashMode(FlashType flashType) {
        switch (flashType){
            case ON:
                flashMode = 2;
                break;
            case OFF:
                flashMode = 0;
                break;
            case AUTO:
                flashMode = 1;
                break;
            case TORCH:
                flashMode = 3;
                break;
            default:
                break;
        }
        return cameraProxy.setFlashMode(flashType.toString());
    }

    /**
     * Once the CamView exists the field is no longer updated. It is only read when the first open
     * builds the CamView.
     */
    public void setOnNativeReadyListener(OnNativeReady listener) {
        if(camView != null){
            camView.setOnNativeReadyListener(listener);
        } else {
            this.nativeReadyListener = listener;
        }
    }

    public long getNativeHandle() {
        return camView.getNativeHandle();
    }

    public int getDirtyFreshCount() {
        return cameraProxy.dirtyFreshCount;
    }

    public void setStartRecordTime(long startTime) {
        camView.setStartRecordTime(startTime);
    }

    /**
     * On later calls the surface texture is handed to the proxy before openCam. The stored camera
     * id, which switchCamera may have changed, picks the camera.
     */
    public void open() {
        if (camView == null) {
            camView = new CamView(surfaceView, previewWidth, previewHeight);
            camView.setOnNativeReadyListener(nativeReadyListener);
            camView.setCameraProxy(cameraProxy);
            camView.setDefaultCameraId(cameraId);
            camView.setOnTextureIdCallback(textureIdCallback);
            camView.setOnPictureCallBack(pictureCallback);
        } else {
            camView.setPreviewSize(previewWidth, previewHeight);
            cameraProxy.setSurfaceTexture(camView.getSurfaceTexture());
            cameraProxy.openCam(previewWidth, previewHeight, cameraId);
        }
    }

    /**
     * Stores the id the proxy reports, so the next open reopens the camera now in use.
     */
    public int switchCamera() {
        cameraId = cameraProxy.switchCamera();
        return cameraId;
    }

    public void setZoom(float zoom) {
        cameraProxy.setZoom(zoom);
    }

    public int getCameraCount() {
        return cameraProxy.getCameraCount();
    }

    public void focus(Point point) {
        cameraProxy.manulFocus(point.x, point.y);
    }

    public void setFocusMode(int type) {
        cameraProxy.setFocusMode(type);
    }

    public void setExposureCompensation(float ratio) {
        cameraProxy.setExposureCompensationRatio(ratio);
    }

    /**
     * Both output getters return 0 before the first open.
     */
    public int getOutputWidth() {
        return camView != null ? camView.getOutputWidth() : 0;
    }

    public int getOutputHeight() {
        return camView != null ? camView.getOutputHeight() : 0;
    }

    /**
     * Only closes the camera. The CamView is kept, so the next open takes the reuse branch.
     */
    public void closeCamera() {
        cameraProxy.closeCam();
    }

    public void release() {
        camView.setOnNativeReadyListener(null);
        camView.setOnPictureCallBack(null);
        camView.setOnTextureIdCallback(null);
        camView.release();
    }

    public void setOnFrameCallBack(OnFrameCallBack callBack) {
        cameraProxy.setOnFrameCallBack(callBack);
    }

    public void setOnFrameCallBackInternal(CameraProxy.OnFrameCallBackInternal callBackInternal) {
        cameraProxy.setOnFrameCallBackInternal(callBackInternal);
    }

    public Camera.CameraInfo getCameraInfo() {
        return cameraProxy.getCameraInfo();
    }

    public void setOnTextureIdCallback(OnTextureIdCallBack callback) {
        if(camView != null){
            camView.setOnTextureIdCallback(callback);
        } else {
            this.textureIdCallback = callback;
        }
    }

    public void setOnPictureCallBack(OnPictureCallBack callBack) {
        if (camView == null) {
            this.pictureCallback = callBack;
        } else {
            camView.setOnPictureCallBack(callBack);
        }
    }

    public int getOrientationDiff() {
        return cameraProxy.getOrientationDiff();
    }
}
