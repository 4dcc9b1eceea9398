/*
 * Keeps one lazily created instance that loads the recorder's native libraries and launches the
 * video recording screen. startVideo builds an AliyunSnapVideoParam from fixed settings and the
 * duration constants. It then passes that, with the caller's request code, to
 * AliyunVideoRecorder.startRecordForResult, so the caller can match the returned result by that
 * code.
 */
package com.minevex.parent.video;

import android.app.Activity;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;

public class QuPaiUtils {

    public static QuPaiUtils instance;

    private static final int DEFAULT_BITRATE = 2000 * 1000;                 // 默认视频比特率
    /**
     * 15000 ms is a 15 s cap and 3000 ms a 3 s minimum. Both feed setMaxDuration and
     * setMinDuration in startVideo, with the minimum kept below the maximum.
     */
    private static final int DEFAULT_DURATION_LIMIT = 15000;                // 视频最大录制时长（毫秒）
    private static final int DEFAULT_MIN_DURATION_LIMIT = 3000;             // 视频最小录制时长（毫秒）
    private static final String WATER_MARK_PATH = "assets://Qupai/watermark/qupai-logo.png"; // 视频水印地址



    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check inside the lock stops two threads that both saw null from each creating one.
     */
    public static QuPaiUtils getInstance() {
        if (instance == null) {
            synchronized (QuPaiUtils.class) {
                if (instance == null) {
                    instance = new QuPaiUtils();
                }
            }
        }
        return instance;
    }

    /**
     * System.loadLibrary ignores repeat calls for a name already loaded, so calling this more than
     * once does not reload anything.
     */
    public void initJNI() {
        // A missing library throws UnsatisfiedLinkError, and the loads after it do not run.
        System.loadLibrary("openh264");
        System.loadLibrary("encoder");
        System.loadLibrary("QuCore-ThirdParty");
        System.loadLibrary("QuCore");

    }

    /**
     * 开始录制视频
     * @param activity
     */
    public void startVideo(Activity activity, int requestRecord) {
        // 录制的所有相关参数
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                .setResulutionMode(3)                                           // 分辨率
                .setRatioMode(0)                                                // 比例
                .setRecordMode(2)                                               // 拍摄模式
                .setBeautyLevel(80)                                             // 美颜等级
                .setBeautyStatus(true)                                          // 美颜状态
                .setCameraType(CameraType.BACK)                                 // 后置摄像头
                .setFlashType(FlashType.ON)                                     // 闪光灯状态
                .setNeedClip(true)                                              // 设置是否需要支持片段录制
                .setMaxDuration(DEFAULT_DURATION_LIMIT)                         // 设置拍摄最大时长, 单位ms
                .setMinDuration(DEFAULT_MIN_DURATION_LIMIT)                     // 设置拍摄最小时长, 单位ms
                .setVideQuality(VideoQuality.HD)                                // 设置视频录制质量
                .setGop(125)                                                    // 设置关键帧间隔
                .build();

        // 启动录制页面
        AliyunVideoRecorder.startRecordForResult(activity, requestRecord, recordParam);
    }

}
