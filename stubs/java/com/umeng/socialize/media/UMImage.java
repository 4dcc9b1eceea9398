// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: a drawable id or an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }
}
