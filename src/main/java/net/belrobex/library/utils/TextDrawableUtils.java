/*
 * Replaces the left or right compound drawable of a TextView and keeps the other three. It loads
 * the image through the application context held by one shared instance, which is refreshed on
 * each getInstance call.
 */
package net.belrobex.library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 设置 TextView 的左右图标，resId 为 0 时去掉图标
 */
public class TextDrawableUtils {
    private static TextDrawableUtils instance;
    private Context mContext;

    public static TextDrawableUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (TextDrawableUtils.class) {
                if (instance == null) {
                    instance = new TextDrawableUtils();
                }
            }
        }
        // Set on every call, not only the first, and taken as the application context so the
        // shared instance does not hold on to an activity.
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    public void setDrawableLeft(TextView textView, int resId) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom in that order; only index 0 is
        // swapped here.
        textView.setCompoundDrawablesWithIntrinsicBounds(getDrawable(resId), drawables[1], drawables[2], drawables[3]);
    }

    public void setDrawableRight(TextView textView, int resId) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // Same as setDrawableLeft, but index 2, the right side, is replaced.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], getDrawable(resId), drawables[3]);
    }

    private Drawable getDrawable(int resId) {
        // Resource id 0 yields null, which clears that side; the other drawables keep their
        // intrinsic sizes.
        return resId == 0 ? null : mContext.getResources().getDrawable(resId);
    }
}
