/*
 * Requests a student's sign-in details for one month through the LeaveServiceImpl singleton, and
 * reports the result to the NewClockView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.LeaveServiceImpl;
import com.minevex.parent.views.NewClockView;

import java.util.HashMap;
import java.util.Map;

public class NewClockPresenters {

    private NewClockView newClockView;

    public NewClockPresenters(NewClockView newClockView) {
        this.newClockView = newClockView;
    }

    /**
     * month is "yyyy-MM".
     */
    public void getMonthSignDetail(String month, String studentId) {
        // The month string is put into the map unchecked, so the caller must already supply it in
        // the expected form.
        Map<String, Object> params = new HashMap<>();
        params.put("month", month);
        params.put("studentId", studentId);
        LeaveServiceImpl.getInstance().getMonthSignDetail(newClockView, params);
    }
}
