/*
 * Loads the class data entity through the Retrofit MeClassService. It hands the whole entity to
 * the view's success, or hands the Throwable cause's message to failed, with no progress shown.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.MeClassDataEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.MeClassService;
import com.minevex.parent.views.MeClassView;

import java.util.Map;

import rx.functions.Action1;

/**
 * 我的班级
 */
public class MeClassServiceImpl extends ParentsClient {
    private static MeClassServiceImpl instance;
    private MeClassService service;

    /**
     * Lazily creates one shared instance; the repeated null check inside the lock stops a
     * duplicate when threads race.
     */
    public static MeClassServiceImpl getInstance() {
        if (instance == null) {
            synchronized (MeClassServiceImpl.class) {
                if (instance == null) {
                    instance = new MeClassServiceImpl();
                }
            }
        }
        return instance;
    }

    public MeClassServiceImpl() {
        service = getRetrofitBuilder().create(MeClassService.class);
    }

    public void getMeClass(final MeClassView meClassView, Map<String, Object> params) {
        service.getMeClass(params)
                .compose(this.<MeClassDataEntity>applySchedulers())
                .subscribe(new Action1<MeClassDataEntity>() {
                    @Override
                    public void call(MeClassDataEntity entity) {
                        // Unlike the calls that unwrap a field, this passes the entity itself on,
                        // including when it is null.
                        meClassView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        meClassView.failed(e.getCause().getMessage());
                    }
                });
    }
}
