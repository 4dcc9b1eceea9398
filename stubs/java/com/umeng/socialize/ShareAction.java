// Stand-in for Umeng share's com.umeng.socialize.ShareAction: records and prints what is shared, and reports the share done.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static String lastShared;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    /** The last share: "PLATFORM title | text | link | picture", or null. */
    public static String getLastShared() {
        return lastShared;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShared = platform + " " + web;
        System.out.println("(shared to " + lastShared + ")");
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
