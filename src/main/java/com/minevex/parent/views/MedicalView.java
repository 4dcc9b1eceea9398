/*
 * Load trigger plus callbacks receiving a MedicalEntity list or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.MedicalEntity;

import java.util.List;

public interface MedicalView {

    void getMedical();

    void success(List<MedicalEntity> medicalEntities);

    void failed(String msg);
}
