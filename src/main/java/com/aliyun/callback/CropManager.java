package com.aliyun.callback;

import com.aliyun.config.RecordConfig;

/**
 * [CN]
 * 裁剪操作
 * [/CN]
 *
 * [EN]
 * Crop operation
 * [/EN]
 */
public interface CropManager {
    /**
     * [CN]
     * 配置参数
     * @param config 参数配置
     * [/CN]
     *
     * [EN]
     * Configuration
     * @param config the configuration
     * [/EN]
     */
    void configure(RecordConfig config);

    /**
     * [CN]
     * 清除上一段视频
     * [/CN]
     *
     * [EN]
     * Clear the last clip
     * [/EN]
     */
    void removeLastClip();


    /**
     * [CN]
     * 得到当前录制的总视频时长
     * @return 返回视频时长
     * [/CN]
     *
     * [EN]
     * Get current total duration
     * [/EN]
     */
    int getDuration();

    /**
     * [CN]
     * 指定视频文件获取当前时长
     * @param file 视频文件路径
     * @return 视频时长
     * [/CN]
     *
     * [EN]
     * get the duration by the specified file path
     * @param file the video file path
     * @return the video duration
     * [/EN]
     */
    long getFileDuration(String file);

    /**
     * [CN]
     * 设置执行回调
     * @param callback 回调对象
     * [/CN]
     *
     * [EN]
     * set the callback
     * @param callback the callback
     * [/EN]
     */
    void setCallback(RecordCallback callback);
}
