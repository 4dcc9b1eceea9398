/*
 * Adds nothing to EffectBase; constructing one still draws a new resId.
 */
package com.aliyun.struct.effect;

/**
 * 滤镜特效，path 为滤镜资源目录
 */
public class EffectFilter extends EffectBase {

    public EffectFilter(String path) {
        super(path);
    }
}
