// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: a drawable (by name) or an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String source;

    public UMImage(Context context, int resId) {
        source = context.getResources().getResourceName(resId);
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    @Override
    public String toString() {
        return source;
    }
}
