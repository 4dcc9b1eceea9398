package com.aliyun.callback;

/**
 * [CN]
 * 视频处理回调接口
 * [/CN]
 *
 * [EN]
 * Video processing callback interface
 * [/EN]
 */
public interface RecordCallback {

    /**
     * [CN]
     * 进度回调
     * @param progress 进度值
     * [/CN]
     *
     * [EN]
     * Progress callback
     * [/EN]
     */
    void onProgress(int progress);

    /**
     * [CN]
     * 完成回调
     * @param duration 视频时长
     * [/CN]
     *
     * [EN]
     * Finish callback
     * [/EN]
     */
    void onComplete(long duration);

    /**
     * [CN]
     * 异常回调
     * @param error 异常码
     * [/CN]
     *
     * [EN]
     * Error callback
     * [/EN]
     */
    void onError(int error);

    /**
     * [CN]
     * 取消完成回调
     * [/CN]
     *
     * [EN]
     * Cancel complete callback
     * [/EN]
     */
    void onCancelComplete();
}
