/*
 * Fetches a list of HealthEntity records through the Retrofit HealthService. It gives the list to
 * the view's success, or gives the Throwable cause's message to failed; no progress is shown for
 * this call.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.HealthEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.HealthService;
import com.minevex.parent.views.HealthView;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 喂药
 */
public class HealthServiceImpl extends ParentsClient {
    private static HealthServiceImpl instance;
    private HealthService service;

    /**
     * One shared instance, created on first use; the inner null check under the lock stops a
     * second one from being built when threads race.
     */
    public static HealthServiceImpl getInstance() {
        if (instance == null) {
            synchronized (HealthServiceImpl.class) {
                if (instance == null) {
                    instance = new HealthServiceImpl();
                }
            }
        }
        return instance;
    }

    public HealthServiceImpl() {
        service = getRetrofitBuilder().create(HealthService.class);
    }

    public void getHealth(final HealthView healthView, Map<String, Object> params) {
        service.getHealth(params)
                .compose(this.<List<HealthEntity>>applySchedulers())
                .subscribe(new Action1<List<HealthEntity>>() {
                    @Override
                    public void call(List<HealthEntity> entity) {
                        // The list is not checked, so a null reply arrives at the view as null.
                        healthView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        healthView.failed(e.getCause().getMessage());
                    }
                });
    }
}
