/*
 * Serializable settings bag for the recording screen. The Builder writes straight into one
 * instance, and build hands out that instance, which then goes into the Intent.
 * AliyunVideoRecorder reads the getters to set up the recorder, pick a width and derive the
 * height, and fields left unset keep the defaults declared here.
 */
package com.aliyun.struct.snap;

import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;

import java.io.Serializable;

/**
 * 录制页面参数，由 Builder 构建并随 Intent 传给录制页面
 */
public class AliyunSnapVideoParam implements Serializable {
    /** 分辨率 0-360P 1-480P 2-540P 3-720P */
    private int resolutionMode;
    /** 比例 0-3:4 1-1:1 2-9:16 */
    private int ratioMode;
    /** 拍摄模式 */
    private int recordMode;
    /**
     * Beauty level and the beauty switch default to 0 and off.
     */
    private int beautyLevel;
    private boolean beautyStatus;
    /**
     * Back camera and flash off, unless the Builder changes them.
     */
    private CameraType cameraType = CameraType.BACK;
    private FlashType flashType = FlashType.OFF;
    /**
     * Default true: the recorder screen then finishes on its own only when maxDuration is reached,
     * whereas false makes each valid clip finish the session.
     */
    private boolean needClip = true;
    /** 最大、最小录制时长，毫秒 */
    private int maxDuration = Integer.MAX_VALUE;
    /**
     * Default 0, so a recording of any length may be finished.
     */
    private int minDuration;
    /**
     * Defaults to HD, with a gop of 125.
     */
    private VideoQuality videoQuality = VideoQuality.HD;
    private int gop = 125;

    public int getResolutionMode() {
        return resolutionMode;
    }

    public int getRatioMode() {
        return ratioMode;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public boolean getBeautyStatus() {
        return beautyStatus;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public FlashType getFlashType() {
        return flashType;
    }

    public boolean isNeedClip() {
        return needClip;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public int getGop() {
        return gop;
    }

    public static class Builder {
        /**
         * The one instance that every setter writes into and that build returns.
         */
        private final AliyunSnapVideoParam param = new AliyunSnapVideoParam();

        /**
         * Expected 0-3; the recorder screen uses it as an index into its width table.
         */
        public Builder setResulutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        /**
         * The recorder screen treats any value other than 1 or 2 as 3:4.
         */
        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        public Builder setRecordMode(int recordMode) {
            param.recordMode = recordMode;
            return this;
        }

        public Builder setBeautyLevel(int beautyLevel) {
            param.beautyLevel = beautyLevel;
            return this;
        }

        public Builder setBeautyStatus(boolean beautyStatus) {
            param.beautyStatus = beautyStatus;
            return this;
        }

        public Builder setCameraType(CameraType cameraType) {
            param.cameraType = cameraType;
            return this;
        }

        public Builder setFlashType(FlashType flashType) {
            param.flashType = flashType;
            return this;
        }

        public Builder setNeedClip(boolean needClip) {
            param.needClip = needClip;
            return this;
        }

        /**
         * Milliseconds; the recorder screen starts no new clip once the total reaches this value.
         */
        public Builder setMaxDuration(int maxDuration) {
            param.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            param.minDuration = minDuration;
            return this;
        }

        public Builder setVideQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy: later setter calls change a param
         * already built, and two builds give the same object.
         */
        public AliyunSnapVideoParam build() {
            return param;
        }
    }
}
