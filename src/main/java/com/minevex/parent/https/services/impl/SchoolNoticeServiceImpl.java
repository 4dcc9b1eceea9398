/*
 * Fetches school notices and the latest agent news through a SchoolNoticeService proxy made by
 * Retrofit, and passes the results to the view given with each call. Both methods are plain reads
 * without a progress indicator. getSchoolNotice reports through success and failed.
 * getLastAgentNews uses its own agentNewsSuccess and agentNewsFailed callbacks. Failure text is
 * the message of the throwable's cause.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.AgentNewsEntity;
import com.minevex.parent.entity.SchoolNoticeEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.SchoolNoticeService;
import com.minevex.parent.views.LastAgentNewsView;
import com.minevex.parent.views.SchoolNoticeView;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 园所通知与最新通知
 */
public class SchoolNoticeServiceImpl extends ParentsClient {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static SchoolNoticeServiceImpl instance;
    private SchoolNoticeService service;

    /**
     * Double-checked creation under the class lock.
     */
    public static SchoolNoticeServiceImpl getInstance() {
        if (instance == null) {
            synchronized (SchoolNoticeServiceImpl.class) {
                if (instance == null) {
                    instance = new SchoolNoticeServiceImpl();
                }
            }
        }
        return instance;
    }

    public SchoolNoticeServiceImpl() {
        // Both request methods use this one proxy.
        service = getRetrofitBuilder().create(SchoolNoticeService.class);
    }

    /**
     * The notice list goes to the view as emitted, including when it is empty.
     */
    public void getSchoolNotice(final SchoolNoticeView schoolNoticeView, Map<String, Object> params) {
        service.getSchoolNotice(params)
                .compose(this.<List<SchoolNoticeEntity>>applySchedulers())
                .subscribe(new Action1<List<SchoolNoticeEntity>>() {
                    @Override
                    public void call(List<SchoolNoticeEntity> entity) {
                        schoolNoticeView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        schoolNoticeView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Returns a single AgentNewsEntity rather than a list; the callbacks are named separately so
     * that one view can also carry other request results.
     */
    public void getLastAgentNews(final LastAgentNewsView lastAgentNewsView, Map<String, Object> params) {
        service.getLastAgentNews(params)
                .compose(this.<AgentNewsEntity>applySchedulers())
                .subscribe(new Action1<AgentNewsEntity>() {
                    @Override
                    public void call(AgentNewsEntity entity) {
                        lastAgentNewsView.agentNewsSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The failure goes to agentNewsFailed, not a generic failed method.
                        lastAgentNewsView.agentNewsFailed(e.getCause().getMessage());
                    }
                });
    }
}
