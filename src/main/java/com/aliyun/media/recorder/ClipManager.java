package com.aliyun.media.recorder;

import java.util.List;

/**
 * 管理已录制的视频片段；片段索引用于删除片段和设置当前片段。
 */
public interface ClipManager {

    /**
     * 获取录制片段数
     * @return 已录制的视频片段个数
     */
    int getPartCount();

    /**
     * 删除一段视频文件
     * @param index 视频片段索引位置
     */
    void deletePart(int index);

    /**
     * 删除所有已拍摄视频片段
     */
    void clearParts();

    /**
     * 获取视频片段路径
     * @return 返回已拍摄到的视频片段路径
     */
    List<String> getPartPaths();

    /**
     * 设置当前索引位置
     * @param index 当前的文件索引值
     */
    void setCurrentPart(int index);

    /**
     * 合并视频片段
     */
    void mergeParts();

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
