/*
 * Fetches a list of FoundEntity items through the Retrofit FoundService. It passes the list
 * unchanged to the view's foundSuccess, or passes the Throwable cause's message to foundFailed; no
 * progress is shown.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.FoundEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.FoundService;
import com.minevex.parent.views.FoundView;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 发现
 */
public class FoundServiceImpl extends ParentsClient {
    private static FoundServiceImpl instance;
    private FoundService service;

    /**
     * Lazily builds one shared instance, checking null again inside the lock so that racing
     * threads do not build two.
     */
    public static FoundServiceImpl getInstance() {
        if (instance == null) {
            synchronized (FoundServiceImpl.class) {
                if (instance == null) {
                    instance = new FoundServiceImpl();
                }
            }
        }
        return instance;
    }

    public FoundServiceImpl() {
        service = getRetrofitBuilder().create(FoundService.class);
    }

    public void getFound(final FoundView foundView, Map<String, Object> params) {
        service.getFound(params)
                .compose(this.<List<FoundEntity>>applySchedulers())
                .subscribe(new Action1<List<FoundEntity>>() {
                    @Override
                    public void call(List<FoundEntity> entity) {
                        // There is no null check here, so a null reply reaches foundSuccess as
                        // null, unlike calls in other services that substitute a default.
                        foundView.foundSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        foundView.foundFailed(e.getCause().getMessage());
                    }
                });
    }
}
