/*
 * Loads paged sign-in records and confirms retroactive sign-ins. Both requests go to the shared
 * ClockServiceImpl instance and report to the same held view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.ClockServiceImpl;
import com.minevex.parent.views.ClockRecordView;

import java.util.HashMap;
import java.util.Map;

public class ClockRecordPresenter {
    private ClockRecordView clockRecordView;

    public ClockRecordPresenter(ClockRecordView clockRecordView) {
        this.clockRecordView = clockRecordView;
    }

    public void getClockRecord(int page, String studentIds) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("studentIds", studentIds);
        mParameter.put("pageIndex", page);
        ClockServiceImpl.getInstance().getClockRecord(clockRecordView, mParameter);
    }

    /**
     * index is not put in the request map; it reaches the service as a separate argument. The
     * single signId is sent under the plural key signIds.
     */
    public void confirmRetroactive(int index, String signId) {
        Map<String, Object> mParameter = new HashMap<>();
        mParameter.put("signIds", signId);
        ClockServiceImpl.getInstance().confirmRetroactive(clockRecordView, mParameter, index);
    }
}
