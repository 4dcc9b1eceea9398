/*
 * Mutable holder for recording frame rate, width, height and the hardware auto-size flag; these
 * stay 0 or false until set. The recorder screen fills it, for example with 25 fps, width 540 and
 * height 960 for resolution 2 at ratio 2, and hands it to the recorder.
 */
package com.aliyun.struct.recorder;

/**
 * 录制视频信息：帧率与宽高；HWAutoSize 时宽高向下取整到 16 的倍数
 */
public class MediaInfo {
    private int fps;
    private int videoWidth;
    private int videoHeight;
    private boolean hWAutoSize;

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public boolean isHWAutoSize() {
        return hWAutoSize;
    }

    public void setHWAutoSize(boolean hWAutoSize) {
        this.hWAutoSize = hWAutoSize;
    }
}
