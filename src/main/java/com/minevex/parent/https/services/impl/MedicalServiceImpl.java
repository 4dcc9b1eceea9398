/*
 * Loads a MedicalListEntity through the Retrofit MedicalService and unwraps its list for the
 * view's success, or sends the Throwable cause's message to failed; no progress is shown.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.MedicalListEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.MedicalService;
import com.minevex.parent.views.MedicalView;

import java.util.Map;

import rx.functions.Action1;

/**
 * 体检
 */
public class MedicalServiceImpl extends ParentsClient {
    private static MedicalServiceImpl instance;
    private MedicalService service;

    /**
     * Lazily creates one shared instance; the repeated null check inside the lock stops a
     * duplicate when threads race.
     */
    public static MedicalServiceImpl getInstance() {
        if (instance == null) {
            synchronized (MedicalServiceImpl.class) {
                if (instance == null) {
                    instance = new MedicalServiceImpl();
                }
            }
        }
        return instance;
    }

    public MedicalServiceImpl() {
        service = getRetrofitBuilder().create(MedicalService.class);
    }

    public void getMedical(final MedicalView medicalView, Map<String, Object> params) {
        service.getMedical(params)
                .compose(this.<MedicalListEntity>applySchedulers())
                .subscribe(new Action1<MedicalListEntity>() {
                    @Override
                    public void call(MedicalListEntity entity) {
                        // A null entity becomes a null list, not an empty one; a non-null entity
                        // passes its list as is, and that list may itself be null.
                        medicalView.success(entity != null ? entity.getList() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        medicalView.failed(e.getCause().getMessage());
                    }
                });
    }
}
