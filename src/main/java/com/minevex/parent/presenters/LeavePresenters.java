/*
 * Passes a caller-built leave request map, unchanged, with the held view to the shared
 * LeaveServiceImpl instance; no keys are added or checked here.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.LeaveServiceImpl;
import com.minevex.parent.views.LeaveView;

import java.util.Map;

public class LeavePresenters {
    private LeaveView leaveView;

    public LeavePresenters(LeaveView leaveView) {
        this.leaveView = leaveView;
    }

    public void submitLeave(Map<String, Object> mParameter) {

        LeaveServiceImpl.getInstance().submitLeave(leaveView, mParameter);
    }
}
