/*
 * Confirms a notice through the NoticeServiceImpl singleton on behalf of the WebDetailsView given
 * at construction. That service shows and hides the view's progress indicator and calls
 * confirmSuccess or failed.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.NoticeServiceImpl;
import com.minevex.parent.views.WebDetailsView;

import java.util.HashMap;
import java.util.Map;

public class WebDetailsPresenter {

    private WebDetailsView webDetailsView;

    public WebDetailsPresenter(WebDetailsView webDetailsView) {
        this.webDetailsView = webDetailsView;
    }

    /**
     * Confirms the nursery notice shown in the page.
     */
    public void confirmNotice(String ids, String studentId, String userId) {
        // ids is sent as a single string, as passed, alongside the student and user ids.
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("studentId", studentId);
        params.put("userId", userId);
        // The platform from AppConfig is added here; NoticeServiceImpl forwards the map without
        // changing it.
        params.put("platform", AppConfig.platform);
        NoticeServiceImpl.getInstance().confirmNotice(webDetailsView, params);
    }
}
