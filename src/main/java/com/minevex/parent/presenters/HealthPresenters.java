/*
 * Requests one page of health records for a student through the HealthServiceImpl singleton, and
 * reports to the HealthView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.HealthServiceImpl;
import com.minevex.parent.views.HealthView;

import java.util.HashMap;
import java.util.Map;

public class HealthPresenters {

    private HealthView healthView;

    public HealthPresenters(HealthView healthView) {
        this.healthView = healthView;
    }

    /**
     * The argument order is page then studentId, the reverse of MedicalPresenters.getMedical.
     */
    public void getHealth(int page, String studentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("pageIndex", page);
        HealthServiceImpl.getInstance().getHealth(healthView, params);
    }
}
