/*
 * Shares a web page through the Umeng social SDK. initWeChatShare registers the WeChat keys with
 * PlatformConfig. Each share overload turns its thumbnail source, a drawable resource id or an
 * image URL, into a UMImage, and shareWeb then builds the UMWeb card and starts the ShareAction.
 * The lazily created singleton has no fields besides itself.
 */
package net.belrobex.umenglibrary.share;

import android.app.Activity;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * umeng分享：以网页形式分享到微信
 */
public class ShareUtils {
	private static ShareUtils instance = null;

	/**
	 * Creates the instance on the first call; the lock is taken only while the instance is still
	 * null.
	 */
	public static ShareUtils getInstance() {
		if (instance == null) {
			synchronized (ShareUtils.class) {
				if (instance == null) {
					instance = new ShareUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * 配置微信appId和appSecret
	 */
	public void initWeChatShare(String appId, String appSecret) {
		// Must run before any WeChat share, because the SDK reads these keys from PlatformConfig.
		PlatformConfig.setWeixin(appId, appSecret);
	}

	public void share(Activity activity, SHARE_MEDIA platform, String title, String content, String shareUrl,
			int iconResId, UMShareListener umShareListener) {
		shareWeb(activity, platform, title, content, shareUrl, new UMImage(activity, iconResId), umShareListener);
	}

	public void share(Activity activity, SHARE_MEDIA platform, String title, String content, String shareUrl,
			String imageUrl, UMShareListener umShareListener) {
		shareWeb(activity, platform, title, content, shareUrl, new UMImage(activity, imageUrl), umShareListener);
	}

	private void shareWeb(Activity activity, SHARE_MEDIA platform, String title, String content, String shareUrl,
			UMImage thumb, UMShareListener umShareListener) {
		UMWeb web = new UMWeb(shareUrl);
		web.setTitle(title);
		web.setDescription(content);
		web.setThumb(thumb);
		// Sends the card to the single given platform; the listener receives the SDK's share
		// outcome.
		new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(umShareListener).share();
	}
}
