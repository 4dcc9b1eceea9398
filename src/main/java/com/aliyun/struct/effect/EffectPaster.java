/*
 * Adds a public, mutable duration field that starts at 0 and is set directly.
 */
package com.aliyun.struct.effect;

/**
 * 人脸贴纸特效；duration 为贴纸动画时长
 */
public class EffectPaster extends EffectBase {
    public long duration;

    public EffectPaster(String path) {
        super(path);
    }
}
