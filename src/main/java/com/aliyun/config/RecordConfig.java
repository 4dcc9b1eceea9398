/*
 * Holds the settings for one crop job as plain mutable fields: quality, frame rate, gop, scale
 * mode, source and output paths, output size, time range, crop rectangle, media type and the fill
 * color for fit mode. Setters store values without checking them. Only getQuality and getScaleMode
 * replace a null with a default.
 */
package com.aliyun.config;

import android.graphics.Rect;

import com.aliyun.common.project.MediaType;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;

/**
 * 裁剪参数配置
 */
public class RecordConfig {
    /** 视频质量*/
    private VideoQuality quality = VideoQuality.HD;
    /** 视频帧率*/
    private int frameRate = 25;
    /** gop size */
    private int gop = 5;
    /** 画面缩放模式*/
    private ScaleMode scaleMode = ScaleMode.LB;
    /** 输出文件路径*/
    private String outputPath;
    /** 视频资源*/
    private String sourcePath;
    /** 视频输出宽*/
    private int width;
    /** 视频输出高*/
    private int height;
    /** 剪切起始时间*/
    private long startTime;
    /** 剪切结束时间*/
    private long endTime;
    /** 剪切区域*/
    private Rect cropRect;
    /**
     * Starts true and is read through isEnabled. The class has no setter for it, so it stays true
     * for every instance.
     */
    private boolean enabled = true;
    /** 媒体资源类型*/
    private MediaType mediaType = MediaType.ANY_VIDEO_TYPE;
    /** fit 模式下 背景颜色*/
    private int backgroundColor = 0xFF000000;

    /**
     * Falls back to HD after setQuality(null), so callers never receive null here.
     */
    public VideoQuality getQuality() {
        return quality == null? VideoQuality.HD : quality;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    /**
     * Uses the same null fallback as getQuality, returning LB.
     */
    public ScaleMode getScaleMode() {
        return scaleMode == null ? ScaleMode.LB : scaleMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    /**
     * Writes the same field as setOutputPath, so whichever of the two runs last wins.
     */
    public void setOutputFile(String path) {
        this.outputPath = path;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored Rect object itself, so a caller that changes it also changes this config.
     * It is null until set.
     */
    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Unlike quality and scale mode, a null set here is returned as null.
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType type) {
        this.mediaType = type;
    }

    /**
     * Defaults to 0xFF000000, an ARGB int with full alpha and zero color channels, which is opaque
     * black.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }
}
