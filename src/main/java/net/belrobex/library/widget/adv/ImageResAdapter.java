/*
 * Pager adapter that shows one ImageView per image resource id, scaled to fill with center crop,
 * and reports taps with the page position. Subclasses change where images come from by overriding
 * getCount and bind.
 */
package net.belrobex.library.widget.adv;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 轮播图: 本地图片资源
 */
public class ImageResAdapter extends PagerAdapter {
    /**
     * Protected so that subclasses can load images with the same context.
     */
    protected Context mContext;
    /**
     * May be null when a subclass overrides getCount and bind, as ImageUrlAdapter does.
     */
    private ArrayList<Integer> mImageRes;
    private ImageCycleView.OnItemClickListener mListener;

    public ImageResAdapter(Context context, ArrayList<Integer> imageRes, ImageCycleView.OnItemClickListener listener) {
        mContext = context;
        mImageRes = imageRes;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mImageRes.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new ImageView is made on every call, so the same position can be shown by two pages at
        // once, which CycleViewPager needs.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bind(imageView, position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured when the page was built; inside CycleViewPager
                    // this is already the real position.
                    mListener.onItemClick(v, position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    protected void bind(ImageView imageView, int position) {
        imageView.setImageResource(mImageRes.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page belongs to an object only if it is that same view, since instantiateItem returns
        // the view itself.
        return view == object;
    }
}
