/*
 * Each instance takes the next value of a static atomic counter as its resId when constructed, so
 * ids start at 1 and do not repeat across threads until the int wraps.
 */
package com.aliyun.struct.effect;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 特效资源；每个特效有唯一的 resId 作为渲染中的标识
 */
public class EffectBase {
    private static final AtomicInteger NEXT_RES_ID = new AtomicInteger();

    private final int resId = NEXT_RES_ID.incrementAndGet();
    private final String path;

    public EffectBase(String path) {
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public String getPath() {
        return path;
    }
}
