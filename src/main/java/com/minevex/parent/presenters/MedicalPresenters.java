/*
 * Requests one page of medical records for a student through the MedicalServiceImpl singleton, and
 * reports to the MedicalView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.MedicalServiceImpl;
import com.minevex.parent.views.MedicalView;

import java.util.HashMap;
import java.util.Map;

public class MedicalPresenters {

    private MedicalView medicalView;

    public MedicalPresenters(MedicalView medicalView) {
        this.medicalView = medicalView;
    }

    /**
     * The argument order is studentId then page, the reverse of HealthPresenters.getHealth.
     */
    public void getMedical(String studentId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("pageIndex", page);
        MedicalServiceImpl.getInstance().getMedical(medicalView, params);
    }
}
