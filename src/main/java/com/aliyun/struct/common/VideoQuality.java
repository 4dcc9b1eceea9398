/*
 * Six plain constants; declaration order gives SSD ordinal 0 through EPD ordinal 5.
 */
package com.aliyun.struct.common;

/**
 * 视频质量，从超清到极低
 */
public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
