// Stand-in for the video SDK's native camera preview (com.qu.preview.CamView, libQuCore): a blank preview that opens the camera once its view is attached and then reports ready.
package com.qu.preview;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.qu.preview.callback.OnNativeReady;
import com.qu.preview.callback.OnPictureCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.util.concurrent.atomic.AtomicLong;

public class CamView {
    private static final AtomicLong HANDLES = new AtomicLong();

    private int previewWidth, previewHeight;
    private int defaultCameraId;
    private long nativeHandle;
    private long startRecordTime;
    private CameraProxy cameraProxy;
    private SurfaceTexture surfaceTexture;
    private OnNativeReady onNativeReady;
    private OnTextureIdCallBack onTextureIdCallBack;
    private OnPictureCallBack onPictureCallBack;

    public CamView(GLSurfaceView surfaceView, int width, int height) {
        previewWidth = width;
        previewHeight = height;
        // Runs once the view is attached, as the real surface is created then.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                onSurfaceCreated();
            }
        });
    }

    private void onSurfaceCreated() {
        if (cameraProxy == null) {
            return;
        }
        nativeHandle = HANDLES.incrementAndGet();
        surfaceTexture = new SurfaceTexture(false);
        cameraProxy.setSurfaceTexture(surfaceTexture);
        cameraProxy.openCam(previewWidth, previewHeight, defaultCameraId);
        if (onNativeReady != null) {
            onNativeReady.onNativeReady();
            onNativeReady.onDrawReady();
        }
    }

    public void setCameraProxy(CameraProxy cameraProxy) {
        this.cameraProxy = cameraProxy;
    }

    public void setDefaultCameraId(int cameraId) {
        defaultCameraId = cameraId;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public void setStartRecordTime(long startRecordTime) {
        this.startRecordTime = startRecordTime;
    }

    public int getOutputWidth() {
        return previewWidth;
    }

    public int getOutputHeight() {
        return previewHeight;
    }

    public void setOnNativeReadyListener(OnNativeReady listener) {
        onNativeReady = listener;
    }

    public void setOnTextureIdCallback(OnTextureIdCallBack callback) {
        onTextureIdCallBack = callback;
    }

    public void setOnPictureCallBack(OnPictureCallBack callBack) {
        onPictureCallBack = callBack;
    }

    /** Closes the camera and frees the preview; a later surface callback does nothing. */
    public void release() {
        if (cameraProxy != null) {
            cameraProxy.closeCam();
            cameraProxy = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (onNativeReady != null) {
            onNativeReady.onNativeDestroy();
        }
        nativeHandle = 0;
    }
}
