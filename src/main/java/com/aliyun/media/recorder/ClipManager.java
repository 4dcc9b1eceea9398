package com.aliyun.media.recorder;

import java.util.List;

/**
 * 管理已录制的视频片段：最大录制时长、关键帧间隔，删除片段及其文件。
 */
public interface ClipManager {

    /**
     * 获取录制片段数
     * @return 已录制的视频片段个数
     */
    int getPartCount();

    /**
     * 设置最大录制时长
     * @param maxDuration 最大录制时长，毫秒
     */
    void setMaxDuration(int maxDuration);

    /**
     * 删除最后一段视频片段及其文件
     */
    void deleteLastPart();

    /**
     * 获取视频片段路径
     * @return 返回已拍摄到的视频片段路径
     */
    List<String> getPartPaths();

    /**
     * 设置关键帧间隔
     * @param gop 关键帧间隔（帧数）
     */
    void setGop(int gop);

    /**
     * 删除所有已拍摄视频片段及其文件
     */
    void deleteAllParts();

    /**
     * 获取已录制时长
     * @return 已录制时长
     */
    int getCurrentDuration();

    /**
     * 最大录制时长
     * @return 最大录制时长
     */
    int getMaxDuration();

}
