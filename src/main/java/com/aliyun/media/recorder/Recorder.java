package com.aliyun.media.recorder;

import android.graphics.Point;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.effect.EffectFilter;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

/**
 * 相机预览与分段录制的总入口；录制的片段通过 getClipManager 管理。
 */
public interface Recorder {

    /**
     * 设置预览尺寸
     * @param previewSize 预览尺寸
     */
    void setPreviewSize(Point previewSize);

    /**
     * 获取输出路径
     * @return Uri 输出路径
     */
    Uri getOutputUri();

    /**
     * 设置编码后视频质量
     * @param videoQuality 质量等级
     */
    void setVideoQuality(VideoQuality videoQuality);

    /**
     * 设置视频输出路径
     *
     * @param outputPath 输出路径
     */
    void setOutputPath(String outputPath);

    /**
     * 设置显示视图
     * @param surfaceView {@link GLSurfaceView} 视图
     */
    void setDisplayView(GLSurfaceView surfaceView);

   /**
     * 设置拍摄状态的回调函数
     *
     * @param callback 拍摄状态回调
     */
    void setRecordCallback(RecorderCallback callback);

    /**
     * 设置录制帧率
     * @param frameRate 帧率
     */
    void setFrameRate(int frameRate);

    /**
     * 设置关键帧间隔
     * @param gop 关键帧间隔（帧数）
     */
    void setGop(int gop);

    /**
     * 设置录制速度
     * @param speed 录制速度
     */
    void setRecordSpeed(int speed);

    /**
     * 设置闪光灯
     * @param flashType 闪光灯类型 {@link FlashType}
     * @return 是否设置成功
     */
    boolean setFlashMode(FlashType flashType);

    /**
     * 切换前后置摄像头
     */
    void switchCamera();

    /**
     * 设置拍摄对焦缩放率
     *
     * @param zoomRatio 缩放系数
     */
    void setZoomRatio(float zoomRatio);

    /**
     * 设置曝光度
     * @param exposureCompensation 曝光系数
     */
    void setExposureCompensation(int exposureCompensation);

    /**
     * 设置录制视频信息
     * @param mediaInfo 视频信息
     */
    void setMediaInfo(MediaInfo mediaInfo);

    /**
     * 设置摄像头位置
     * @param cameraType {@link CameraType} 摄像头位置
     */
    void setCameraType(CameraType cameraType);

    /**
     * 开始拍摄视频
     */
    void startRecording();

    /**
     * 停止拍摄视频
     */
    void stopRecording();

    /**
     * 开始相机预览
     */
    void startPreview();

    /**
     * 关闭预览
     */
    void stopPreview();

    /**
     * 获取已录制时长
     * @return 已录制时长
     */
    int getCurrentDuration();

    /**
     * 获取总录制时长
     * @return 总录制时长
     */
    int getDuration();

    /**
     * 合成全部片段，成功时回调 onFinish
     * @return 0 成功，否则为错误码
     */
    int finishRecording();

    /**
     * 获取录制状态
     * @return 录制状态
     */
    int getRecordState();

    /**
     * 删除最后一段视频
     */
    void deleteLastPart();

    /**
     * 获取剪辑视频片段
     * @return 视频片段
     */
    ClipManager getClipManager();

    /**
     * 设置拍摄帧回调函数
     * @param onFrameCallBack 帧回调
     */
    void setFrameCallback(OnFrameCallBack onFrameCallBack);

    /**
     * 设置纹理回调
     * @param textureIdCallBack 纹理回调
     */
    void setTextureIdCallback(OnTextureIdCallBack textureIdCallBack);

    /**
     * 设置美颜开关
     * @param enabled 是否可用
     */
    void setBeautyEnabled(boolean enabled);

    /**
     * 设置美颜值
     * @param value 美颜值
     */
    void setBeautyLevel(int value);

    /**
     * 设置美颜进度
     * @param progress 美颜进度
     */
    void setBeautyProgress(float progress);

    /**
     * 添加一个特效滤镜
     *
     * @param effectFilter 滤镜特效
     * @return 添加结果
     */
    int addEffect(EffectFilter effectFilter);

}
