/*
 * Wraps the analytics SDK's MobclickAgent behind one lazily created instance: init starts the
 * agent with an app key and channel, and onResume and onPause pass an activity's lifecycle on to
 * it.
 */
package net.belrobex.umenglibrary;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * umeng统计
 */
public class UmengManager {
	private static UmengManager instance = null;

	/**
	 * 获取单例
	 */
	public static UmengManager getInstance() {
		if (instance == null) {
			synchronized (UmengManager.class) {
				// Checked again under the class lock so that a thread that waited on the lock does
				// not build a second instance.
				if (instance == null) {
					instance = new UmengManager();
				}
			}
		}

		return instance;
	}

	/**
	 * 初始化
	 */
	public void init(Context context, String appKey, String channelId) {
		// 初始化落点统计配置
		MobclickAgent.UMAnalyticsConfig umAnalyticsConfig = new MobclickAgent.UMAnalyticsConfig(context, appKey,
				channelId);
		MobclickAgent.startWithConfigure(umAnalyticsConfig);
	}

	public void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

}
