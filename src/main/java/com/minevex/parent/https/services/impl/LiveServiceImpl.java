/*
 * Wraps the Retrofit LiveService: it loads a viewer count and the live details, and reports that
 * the viewer is leaving a stream. Each call hands its result to the view passed in. Failures carry
 * the message of the Throwable's cause, except on exit, where both outcomes end with the same
 * call.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.LiveEntity;
import com.minevex.parent.entity.LiveNumEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.LiveService;
import com.minevex.parent.views.LivePlayView;
import com.minevex.parent.views.LiveView;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * 直播
 */
public class LiveServiceImpl extends ParentsClient {
    private static LiveServiceImpl instance;
    private LiveService service;

    /**
     * Lazy shared instance, double-checked around the class lock.
     */
    public static LiveServiceImpl getInstance() {
        if (instance == null) {
            synchronized (LiveServiceImpl.class) {
                if (instance == null) {
                    instance = new LiveServiceImpl();
                }
            }
        }
        return instance;
    }

    public LiveServiceImpl() {
        // The service proxy is built once per instance from the inherited Retrofit builder.
        service = getRetrofitBuilder().create(LiveService.class);
    }

    public void getLiveNum(final LivePlayView livePlayView, Map<String, Object> params) {
        service.getLiveNum(params)
                .compose(this.<LiveNumEntity>applySchedulers())
                .subscribe(new Action1<LiveNumEntity>() {
                    @Override
                    public void call(LiveNumEntity entity) {
                        // A null entity reads as 0 viewers, the same value as a real count of
                        // zero.
                        livePlayView.success(entity != null ? entity.getNumber() : 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        livePlayView.failed(e.getCause().getMessage());
                    }
                });
    }

    public void getLiveDetails(final LiveView liveView, Map<String, Object> params) {
        // No progress is started here, yet both branches call stopLoading after the result, so the
        // view's loading state ends either way.
        service.getLiveDetails(params)
                .compose(this.<LiveEntity>applySchedulers())
                .subscribe(new Action1<LiveEntity>() {
                    @Override
                    public void call(LiveEntity entity) {
                        liveView.liveSuccess(entity);
                        // stopLoading comes after liveSuccess, so the details are delivered before
                        // loading ends.
                        liveView.stopLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        liveView.failed(e.getCause().getMessage());
                        liveView.stopLoading();
                    }
                });
    }

    /**
     * The viewer leaves whether or not the server took note of it.
     */
    public void exitWatchLive(final LivePlayView livePlayView, Map<String, Object> params) {
        // Both callbacks call exitWatchLive; the failure's Throwable is never read, so no failure
        // message reaches the view.
        service.exitWatchLive(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        livePlayView.exitWatchLive();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        livePlayView.exitWatchLive();
                    }
                });
    }
}
