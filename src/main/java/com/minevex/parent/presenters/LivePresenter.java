/*
 * Requests live details for a nursery and user. getLiveDetails sends the nursery id, the platform
 * value and the user id to the shared LiveServiceImpl instance, which reports to the view held
 * since construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.LiveServiceImpl;
import com.minevex.parent.views.LiveView;

import java.util.HashMap;
import java.util.Map;

public class LivePresenter {
    private LiveView liveView;

    public LivePresenter(LiveView liveView) {
        this.liveView = liveView;
    }

    public void getLiveDetails(String nurseryId, String userId) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("nurseryId", nurseryId);
        mParameter.put("platform", AppConfig.platform);
        mParameter.put("userId", userId);
        LiveServiceImpl.getInstance().getLiveDetails(liveView, mParameter);
    }
}
