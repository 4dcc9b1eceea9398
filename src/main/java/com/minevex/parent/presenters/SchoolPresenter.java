/*
 * Holds the view for school-screen requests. getAdvertisement sends the nursery id and the
 * platform constant to the system service, which delivers the advertisements to that view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.SystemServiceImpl;
import com.minevex.parent.views.SchoolView;

import java.util.HashMap;
import java.util.Map;

public class SchoolPresenter {
    private SchoolView schoolView;

    public SchoolPresenter(SchoolView schoolView) {

        this.schoolView = schoolView;
    }

    /**
     * Uses the same SystemServiceImpl singleton as the start-picture request in StartPicPresenter.
     */
    public void getAdvertisement(String nurseryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("nurseryId", nurseryId);
        params.put("platform", AppConfig.platform);
        SystemServiceImpl.getInstance().getAdvertisement(schoolView, params);
    }

    public void getActivityList(String classId, String userId) {

        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("pageIndex", 1);
        params.put("platform", AppConfig.platform);
        params.put("userId", userId);

    }

}
