/*
 * Callbacks for one recording: onInitialize, then onInitError or onStartRecord, then repeated
 * onAudioDBChanged and onRecording, ending in onFinish or onError.
 */
package net.belrobex.mp3;

/**
 * 录音过程回调，均在主线程
 */
public interface OnRecorderListener {

    /** 开始准备录音 */
    void onInitialize();

    /** 无法打开录音（多为没有权限） */
    void onInitError();

    void onStartRecord();

    /** 已录制的秒数 */
    void onRecording(int time);

    /** 音量等级 1-8 */
    void onAudioDBChanged(int db);

    /** 录音结束，time 为秒数，不足一秒为 0 */
    void onFinish(String filePath, int time);

    void onError();
}
