/*
 * Singleton front for Glide that loads an image URL into an ImageView, optionally showing one
 * drawable both while loading and on failure.
 */
package net.belrobex.library.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtils {
    private static GlideUtils instance;

    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    public void loadImg(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * resId 为加载中及加载失败时显示的图片
     */
    public void loadImg(Context context, String url, ImageView imageView, int resId) {
        // The same resId is used for both placeholder and error, so a failed load leaves the
        // loading image in place.
        Glide.with(context).load(url).placeholder(resId).error(resId).into(imageView);
    }
}
