/*
 * Plain constants with no fields; AliyunSnapVideoParam defaults to OFF.
 */
package com.aliyun.struct.recorder;

/**
 * 闪光灯模式；名字即传给相机的值
 */
public enum FlashType {
    ON, OFF, AUTO, TORCH
}
