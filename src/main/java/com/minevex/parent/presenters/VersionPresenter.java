/*
 * Checks for a newer app version by sending the app type and platform from AppConfig to
 * SystemServiceImpl.checkVersion, and reports the result to the VersionView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.SystemServiceImpl;
import com.minevex.parent.views.VersionView;

import java.util.HashMap;
import java.util.Map;

public class VersionPresenter {

    private VersionView versionView;

    public VersionPresenter(VersionView versionView) {
        this.versionView = versionView;
    }

    /**
     * Takes no arguments: both map values come from static AppConfig fields, so every call sends
     * the same request.
     */
    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", AppConfig.appType);
        params.put("platform", AppConfig.platform);
        SystemServiceImpl.getInstance().checkVersion(versionView, params);
    }
}
