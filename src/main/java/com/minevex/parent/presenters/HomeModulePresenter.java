/*
 * Requests home module data. getHomeModule reads user_id and nurseryId from stored preferences and
 * adds the platform value. It passes the map with the held view to the shared SystemServiceImpl
 * instance.
 */
package com.minevex.parent.presenters;

import android.content.Context;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.SystemServiceImpl;
import com.minevex.parent.views.HomeModuleView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.PreferencesUtils;

public class HomeModulePresenter {

    private HomeModuleView homeModuleView;

    public HomeModulePresenter(HomeModuleView homeModuleView) {
        this.homeModuleView=homeModuleView;
    }

    /**
     * The ids are read from preferences on each call, so a changed user or nursery takes effect on
     * the next request.
     */
    public void getHomeModule(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("platform", AppConfig.platform);
        params.put("userId", PreferencesUtils.getStringValues(context,"user_id"));
        params.put("nurseryId", PreferencesUtils.getStringValues(context,"nurseryId"));
        SystemServiceImpl.getInstance().getHomeModule(homeModuleView,params);
    }
}
