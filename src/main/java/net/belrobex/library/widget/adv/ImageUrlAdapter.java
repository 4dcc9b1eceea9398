/*
 * Feeds the image pager from URLs instead of resource ids by overriding the count and the binding
 * step, while click handling and view creation stay in the parent.
 */
package net.belrobex.library.widget.adv;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 轮播图: 网络图片, 加载中或失败时显示占位图
 */
public class ImageUrlAdapter extends ImageResAdapter {
    private ArrayList<String> mUrls;
    private int mPlaceHolder;

    public ImageUrlAdapter(Context context, ArrayList<String> urls, int placeHolder, ImageCycleView.OnItemClickListener listener) {
        // The parent's resource list is passed as null; it is never read because getCount and bind
        // are both overridden here.
        super(context, null, listener);
        mUrls = urls;
        mPlaceHolder = placeHolder;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    protected void bind(ImageView imageView, int position) {
        // Glide shows the placeholder while loading and again if loading fails.
        Glide.with(mContext).load(mUrls.get(position)).placeholder(mPlaceHolder).error(mPlaceHolder).into(imageView);
    }
}
