/*
 * Loads one page of notices for a nursery, student and user. The presenter only builds the request
 * map and passes it, with its view, to the notice service singleton, which reports back to that
 * view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.NoticeServiceImpl;
import com.minevex.parent.views.NoticeView;

import java.util.HashMap;
import java.util.Map;

public class NoticePresenter {
    private NoticeView noticeView;

    public NoticePresenter(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public void getNotice(String nurseryId, String studentId, String userId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("nurseryId", nurseryId);
        params.put("platform", AppConfig.platform);
        params.put("studentId", studentId);
        // The page number is sent unchanged under "pageIndex", so the caller tracks paging.
        params.put("pageIndex", page);
        params.put("userId", userId);
        NoticeServiceImpl.getInstance().getNotice(noticeView, params);
    }
}
