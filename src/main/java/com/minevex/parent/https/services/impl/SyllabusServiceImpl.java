/*
 * Fetches the class timetable through a SyllabusService proxy made by Retrofit. getSyllabus sends
 * the parameter map, passes the returned list to SyllabusView.success, and on failure passes the
 * message of the throwable's cause to failed. No progress indicator is shown.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.SyllabusEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.SyllabusService;
import com.minevex.parent.views.SyllabusView;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 课程表
 */
public class SyllabusServiceImpl extends ParentsClient {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static SyllabusServiceImpl instance;
    private SyllabusService service;

    /**
     * Double-checked creation under the class lock.
     */
    public static SyllabusServiceImpl getInstance() {
        if (instance == null) {
            synchronized (SyllabusServiceImpl.class) {
                if (instance == null) {
                    instance = new SyllabusServiceImpl();
                }
            }
        }
        return instance;
    }

    public SyllabusServiceImpl() {
        service = getRetrofitBuilder().create(SyllabusService.class);
    }

    /**
     * Results arrive one page at a time, as built by the caller's parameter map; each call hands
     * the list to the view unchanged.
     */
    public void getSyllabus(final SyllabusView syllabusView, Map<String, Object> params) {
        service.getSyllabus(params)
                .compose(this.<List<SyllabusEntity>>applySchedulers())
                .subscribe(new Action1<List<SyllabusEntity>>() {
                    @Override
                    public void call(List<SyllabusEntity> entity) {
                        syllabusView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        syllabusView.failed(e.getCause().getMessage());
                    }
                });
    }
}
