/*
 * Serves a live playback screen with two requests to the shared LiveServiceImpl instance, both
 * reporting to the same held view. getLiveNum sends only the live id. exitWatchLive also adds the
 * platform value and the user_id read from preferences.
 */
package com.minevex.parent.presenters;

import android.content.Context;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.LiveServiceImpl;
import com.minevex.parent.views.LivePlayView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.PreferencesUtils;

public class LivePlayPresenters {
    private LivePlayView livePlayView;

    public LivePlayPresenters(LivePlayView livePlayView) {
        this.livePlayView = livePlayView;
    }

    public void getLiveNum(String liveId) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("liveId", liveId);
        LiveServiceImpl.getInstance().getLiveNum(livePlayView, mParameter);
    }

    /**
     * The context is needed only to read the stored user id.
     */
    public void exitWatchLive(Context mContext, String liveId) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("liveId", liveId);
        mParameter.put("platform", AppConfig.platform);
        mParameter.put("userId", PreferencesUtils.getStringValues(mContext, "user_id"));
        LiveServiceImpl.getInstance().exitWatchLive(livePlayView, mParameter);
    }
}
