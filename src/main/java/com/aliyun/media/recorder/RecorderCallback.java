package com.aliyun.media.recorder;

import android.graphics.Bitmap;

/**
 * 录制过程中的回调；onComplete 给出是否成功和该段的结束时间，onFinish 给出最终视频路径。
 */
public interface RecorderCallback {

    /**
     * 抓拍bitmap
     *
     * @param bitmap 抓拍图片数据
     */
    void onPictureBack(Bitmap bitmap);

    /**
     * 抓拍byte数组数据
     *
     * @param data 抓拍图片byte数组
     */
    void onPictureDataBack(byte[] data);

    /**
     * 绘制就绪
     */
    void onDrawReady();

    /**
     * 初始化就绪
     */
    void onInitReady();

    /**
     * 完成回调
     *
     * @param result  是否成功
     * @param endTime 该段在整段录制中的结束时间，毫秒
     */
    void onComplete(boolean result, long endTime);

    /**
     * 进度回调
     *
     * @param timestamp 时间戳
     */
    void onProgress(long timestamp);

    /**
     * 发生异常
     *
     * @param exception 异常编号
     */
    void onError(int exception);

    /**
     * 完成，生成视频
     *
     * @param path 视频保存地址
     */
    void onFinish(String path);

    /**
     * 最大拍摄时长回调点
     */
    void onMaxDuration();


}
