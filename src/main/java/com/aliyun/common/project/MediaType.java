/*
 * A single constant with no fields; there is no other media kind to choose.
 */
package com.aliyun.common.project;

/**
 * 媒体资源类型
 */
public enum MediaType {
    ANY_VIDEO_TYPE
}
