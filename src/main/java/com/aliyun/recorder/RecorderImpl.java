/*
 * Implements the Recorder interface by joining a camera controller, a renderer and a recording
 * engine. Settings are split between the camera controller (preview size, frame rate, camera,
 * flash, zoom), the renderer (beauty, filters, pasters) and the engine (output, quality, GOP,
 * rotation, clips). Callbacks built here feed native readiness, captured pictures and preview
 * frames back into this object, and face detection results drive updateFaces to place one paster
 * per face. destroy detaches every callback before releasing the camera, engine and face module.
 */
package com.aliyun.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.aliyun.aliface.AliFace;
import com.aliyun.common.license.LicenseImpl;
import com.aliyun.media.recorder.ClipManager;
import com.aliyun.media.recorder.Recorder;
import com.aliyun.media.recorder.RecorderCallback;
import com.aliyun.struct.common.AliyunEncodeMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.effect.EffectBase;
import com.aliyun.struct.effect.EffectFilter;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.recorder.MediaInfo;
import com.qu.preview.AliyunRender;
import com.qu.preview.CameraProxy;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.util.concurrent.CopyOnWriteArrayList;

public class RecorderImpl implements Recorder {
    RecorderCallback listener;
    LicenseImpl license;
    AliFace faceDetector;
    /**
     * Raw device rotation as last given to setRotation; FrameCallback reads it to compute the
     * detector angle.
     */
    int rotation;
    boolean faceDetecting;
    boolean initialized;
    boolean recording;
    /**
     * Detector angle last applied; -1 means none, forcing the next frame to reconfigure the
     * detector.
     */
    int lastFaceAngle;
    CameraController cameraController;
    AliyunRender render;
    /**
     * Only the first entry is used, as the template for face pasters.
     */
    private CopyOnWriteArrayList<EffectBase> effects = new CopyOnWriteArrayList<EffectBase>();
    /**
     * Pasters currently placed on faces, kept in the same order as the faces they follow.
     */
    private CopyOnWriteArrayList<EffectBase> pasters = new CopyOnWriteArrayList<>();


    RecorderEngine core;
    /**
     * One callback instance, attached on startPreview and detached on stopPreview and
     * destroy.
     */
    private CameraProxy.OnFrameCallBackInternal frameCallback = new FrameCallback(this);

    /**
     * Only the application context is kept, and the license is checked during construction.
     */
    public RecorderImpl(Context context) {
        initialized = false;
        cameraController = new CameraController();
        render = new AliyunRender();
        lastFaceAngle = -1;
        core = new RecorderEngine(context.getApplicationContext());
        cameraController.setOnNativeReadyListener(new ReadyCallback(this));
        cameraController.setOnPictureCallBack(new PictureCallback(this));
        license = LicenseImpl.getInstance(context.getApplicationContext());
        license.checkLicense(context.getApplicationContext());

    }

    /**
     * Maps camera facing and sensor orientation to a picture rotation; a front sensor at 270 gives
     * 180 and a back sensor at 90 gives 180, each plus the controller's orientation difference.
     * Unlisted orientations, such as a back sensor at 270, add 0.
     */
    int getDisplayOrientation(Camera.CameraInfo cameraInfo){
        int offsetAngle = 0;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // compensate the mirror
            switch (cameraInfo.orientation) {
                case 0: offsetAngle = 270; break;
                case 90: offsetAngle = 0; break;
                case 180: offsetAngle = 90; break;
                case 270: offsetAngle = 180; break;
            }
        }else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            switch (cameraInfo.orientation) {
                case 0: offsetAngle = 270; break;
                case 90: offsetAngle = 180; break;
                case 180: offsetAngle = 90; break;

            }
        }
        return offsetAngle + cameraController.getOrientationDiff();
    }

    /**
     * Rotates by the given angle, then mirrors horizontally; if creating the new Bitmap runs out
     * of memory the error is logged and the source is returned unchanged.
     */
    final Bitmap rotateAndMirror(Bitmap source,int angle) {
        Bitmap ret = source;
        Matrix matrix = new Matrix();
        //旋转
        matrix.postRotate(angle);
        //镜像
        matrix.postScale(-1,1);
        try {
            ret = Bitmap.createBitmap(ret, 0, 0, ret.getWidth(), ret.getHeight(), matrix, true);

        }catch (OutOfMemoryError ex){
            Log.e("exception",ex.getMessage());
        }
        return ret;
    }


    @Override
    public void setMediaInfo(MediaInfo mediaInfo) {
        // The frame rate is applied even when the size check below then throws.
        cameraController.setFrameRate(mediaInfo.getFps());
        // A negative result from setPreviewSize is turned into an IllegalArgumentException.
        if (cameraController.setPreviewSize(mediaInfo.getVideoWidth(), mediaInfo.getVideoHeight(), mediaInfo.isHWAutoSize())
                < 0)
            throw new IllegalArgumentException("The width or height must be multiple of 16");
    }

    @Override
    public ClipManager getClipManager() {
        return core.getClipManager();
    }

    @Override
    public void setOutputPath(String outputPath) {
        core.setOutputBase(outputPath);
    }

    @Override
    public void setVideoQuality(VideoQuality videoQuality) {
        core.setQuality(videoQuality);
    }

    @Override
    public void setFrameRate(int frameRate) {
        cameraController.setFrameRate(frameRate);
    }

    @Override
    public void setGop(int gop) {
        core.setGopSize(gop);
    }

    @Override
    public void setCameraType(CameraType cameraType) {
        cameraController.setCameraId(cameraType.getType());
    }

    @Override
    public void setDisplayView(GLSurfaceView displayView) {
        cameraController.setSurfaceView(displayView);
    }

    @Override
    public void startPreview() {
        // The frame callback is attached before opening the camera, so the first frames can reach
        // face detection.
        cameraController.setOnFrameCallBackInternal(frameCallback);
        cameraController.open();
    }

    @Override
    public void stopPreview() {
        cameraController.closeCamera();
        cameraController.setOnFrameCallBackInternal(null);
        // Reset so the detector angle is applied again on the next preview.
        lastFaceAngle = -1;
    }

    @Override
    public void startRecording() {
        if (null != core) {
            // Hardware encoding is forced on every start.
            core.setEncodeMode(AliyunEncodeMode.HardwareEncode);
            // While the controller reports a positive dirty fresh count, recording does not start
            // and the listener gets error -2001 instead.
            if(cameraController.getDirtyFreshCount() > 0){
                if (null != listener) {
                    listener.onError(-2001);
                }
            }else{
                core.start();
            }
        }
    }

    /**
     * Releases camera, engine and face module; RecorderProvider calls it when the last caller lets
     * go of the recorder.
     */
    public void destroy() {
        cameraController.setOnNativeReadyListener(null);
        cameraController.setOnTextureIdCallback(null);
        cameraController.setOnFrameCallBack(null);
        cameraController.setOnPictureCallBack(null);
        cameraController.setOnFrameCallBackInternal(null);
        cameraController.release();
        core.setProgressCallback(null);
        core.setListener(null);
        core.release();
        if (null != faceDetector) {
            faceDetector.releaseFaceModule();
        }
    }

    @Override
    public int addEffect(EffectFilter effect) {
        // Returns whatever the renderer reports for switching to the filter at the effect's path.
        return render.switchEff(effect.getPath());
    }

    @Override
    public int getCurrentDuration() {
        return core.getClipManager().getCurrentDuration();
    }

    @Override
    public int getDuration() {
        return core.getClipManager().getMaxDuration();
    }

    @Override
    public boolean setFlashMode(FlashType flashType) {
        return cameraController.setFlashMode(flashType);
    }

    @Override
    public void setBeautyProgress(float value) {
        // The float is truncated, so 55.7 becomes beauty level 55 and anything below 1 becomes 0.
        render.setBeautyLevel((int) value);
    }

    @Override
    public void setZoomRatio(float value) {
        cameraController.setZoom(value);
    }

    @Override
    public void setBeautyLevel(int value) {
        render.setBeautyLevel(value);
    }

    @Override
    public void setPreviewSize(Point point) {
        // Rounded down to multiples of 16, as setMediaInfo does with HWAutoSize.
        cameraController.setPreviewSize(point.x, point.y, true);
    }

    @Override
    public void setExposureCompensation(int value) {
        cameraController.setExposureCompensation(value);
    }

    @Override
    public void switchCamera() {
        cameraController.switchCamera();
    }

    @Override
    public void stopRecording() {
        if (null != core) {
            core.stopRecording();
        }
    }

    @Override
    public int finishRecording() {
        // Joins the recorded parts and returns the engine's result code.
        return core.stitchAll();
    }

    @Override
    public int getRecordState() {
        // The engine's raw state value, such as the values RecorderListener sets.
        return core.state;
    }

    @Override
    public void deleteLastPart() {
        core.getClipManager().deleteLastPart();
    }

    @Override
    public Uri getOutputUri() {
        return core.getClipManager().getProjectUri();
    }

    @Override
    public void setBeautyEnabled(boolean enabled) {
        render.setBeautyStatus(enabled);
    }

    @Override
    public void setRecordCallback(RecorderCallback callback) {
        // The same callback goes to the engine, so both report to one listener.
        listener = callback;
        core.setListener(callback);
    }

    @Override
    public void setFrameCallback(OnFrameCallBack callBack) {
        cameraController.setOnFrameCallBack(callBack);
    }


    /**
     * Keeps one paster per face, using the first effect as the template, and returns 0, or -1 when
     * faces is null or no effect is set. An empty array becomes one all-zero row, so one paster
     * stays placed. Extra pasters are removed from the end and deleted from the renderer; missing
     * ones are added, the template itself first when the list is empty. Each face is then bound to
     * the paster at its index.
     */
    public int updateFaces(float faces[][]) {
        int result = 0;

        if (null != faces && null != pasters && effects.size() != 0) {
            EffectBase effect = effects.get(0);
            int listCount = pasters.size();
            // Replacing an empty array keeps the trimming below from deleting every paster.
            if (faces.length == 0 ) {
                faces=new float[1][6];
            }
            if (pasters.size() >= faces.length) {
                // listCount was read before removal, so with 3 pasters and 1 face this loop runs
                // twice and leaves one paster.
                for (int i = faces.length; i < listCount; i++) {
                    EffectBase paster = pasters.remove(pasters.size() - 1);
                    render.deletePaster(paster.getResId());
                }
                for (int i = 0; i < faces.length; i++) {
                    render.setFace(faces[i], pasters.get(i).getResId());
                }
            } else {
                // With 1 paster and 3 faces, 2 new pasters are created.
                int missing = faces.length - pasters.size();
                for (int i = 0; i < missing; i++) {
                    if (effect instanceof EffectPaster) {
                        if (pasters.isEmpty()){
                            // The template starts the list without an addPaster call on the
                            // renderer.
                            pasters.add(effect);
                        }else {
                            // Later pasters are new instances from the template's path, each
                            // registered with the renderer before use.
                            EffectPaster newPaster = new EffectPaster(effect.getPath());
                            pasters.add(newPaster);

                            render.addPaster(newPaster.getResId(), newPaster
                                            .getPath(), newPaster.duration, 0, 0, 0,
                                    0, 0, false);
                        }
                    }
                }
                for (int j = 0; j < faces.length; j++) {
                    render.setFace(faces[j],pasters.get(j).getResId());
                }
            }
        } else {
            result = -1;
        }
        return result;
    }

    @Override
    public void setRecordSpeed(int speed) {
        // The recording speed is passed to the engine as its playback speed.
        core.setPlaybackSpeed(speed);
    }

    /**
     * Sets the device rotation, used for face detection and the recorded video's orientation.
     */
    public void setRotation(int rotation) {
        // The field keeps the raw value; only the parameter is converted for the engine.
        this.rotation = rotation;

        switch (rotation) {
            case 90:
            case 270: {
                // 90 becomes 180 and 270 becomes 0; on a back camera another 180 is added, so 90
                // ends at 0 and 270 at 180.
                rotation = (rotation + 90) % 360;//添加地理方向的旋转角度
                if (cameraController.getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    rotation = (rotation + 180) % 360;
                }
                break;
            }
            case 0:
            case 180: {
                // 0 becomes 270 and 180 becomes 90, whichever camera is used.
                rotation = (rotation + 270) % 360;//添加地理方向的旋转角度
                break;
            }
            // Any other value is passed to the engine unchanged.
            default: {
                break;
            }
        }

        core.setRotation(rotation);
    }

    @Override
    public void setTextureIdCallback(OnTextureIdCallBack callback) {
        cameraController.setOnTextureIdCallback(callback);
    }


}
