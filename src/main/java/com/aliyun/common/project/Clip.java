/*
 * Value object for one recorded segment: file path, frame size, gop, quality, and where the
 * segment starts and ends on the session timeline. It has no setters, and its duration comes from
 * the timeline bounds rather than from the file.
 */
package com.aliyun.common.project;

import com.aliyun.struct.common.VideoQuality;

/**
 * 一段已录制的视频片段；起止时间为它在整段录制中的位置，毫秒
 */
public class Clip {
    private String path;
    private int mediaWidth;
    private int mediaHeight;
    private int gop;
    private VideoQuality quality;
    private long startTime;
    private long endTime;

    public Clip(String path, int mediaWidth, int mediaHeight, int gop, VideoQuality quality, long startTime,
                long endTime) {
        this.path = path;
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
        this.gop = gop;
        this.quality = quality;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getPath() {
        return path;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public int getGop() {
        return gop;
    }

    public VideoQuality getQuality() {
        return quality;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * End minus start, narrowed to int: start 2000 and end 5500 give 3500. A span above
     * Integer.MAX_VALUE milliseconds would wrap.
     */
    public int getDurationMilli() {
        return (int) (endTime - startTime);
    }
}
