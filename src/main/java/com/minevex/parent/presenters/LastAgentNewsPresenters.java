/*
 * Requests the latest news for a nursery and student. getLastAgentNews sends the nursery id, the
 * platform value and the student id to the shared SchoolNoticeServiceImpl instance, which delivers
 * results to the view held since construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.SchoolNoticeServiceImpl;
import com.minevex.parent.views.LastAgentNewsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 最新消息
 */
public class LastAgentNewsPresenters {
    private LastAgentNewsView lastAgentNewsView;

    public LastAgentNewsPresenters(LastAgentNewsView lastAgentNewsView) {
        this.lastAgentNewsView = lastAgentNewsView;
    }


    public void getLastAgentNews(String nurseryId, String studentId) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("nurseryId", nurseryId);
        mParameter.put("platform", AppConfig.platform);
        mParameter.put("studentId", studentId);
        SchoolNoticeServiceImpl.getInstance().getLastAgentNews(lastAgentNewsView,mParameter);
    }
}
