package com.aliyun.struct.common;

/**
 * 画面缩放模式：LB 为填黑边
 */
public enum ScaleMode {
    /**
     * LB is the only value defined for this enum.
     */
    LB
}
