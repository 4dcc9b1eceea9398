/*
 * Requests one page of activity notices for a student in a class. getActivityNotice puts the
 * student id, class id, page and the AppConfig platform value into a fresh map. It passes the map,
 * with the view kept from construction, to the shared ActivityNoticeServiceImpl instance.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.ActivityNoticeServiceImpl;
import com.minevex.parent.views.ActivityNoticeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动通知
 */
public class ActivityNoticePresenters {

    private ActivityNoticeView activityNoticeView;

    public ActivityNoticePresenters(ActivityNoticeView activityNoticeView) {
        this.activityNoticeView = activityNoticeView;
    }

    /**
     * page is sent unchanged as pageIndex, with no range check here, so the caller decides where
     * paging starts.
     */
    public void getActivityNotice(String studentId, String classId, int page) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("classId", classId);
        parameters.put("pageIndex", page);
        parameters.put("platform", AppConfig.platform);
        parameters.put("studentId", studentId);
        ActivityNoticeServiceImpl.getInstance().getActivityNotice(activityNoticeView, parameters);
    }
}
