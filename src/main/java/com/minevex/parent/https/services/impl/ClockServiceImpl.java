/*
 * Sends attendance clock requests through the Retrofit ClockService and reports each outcome to
 * the view given to the call. Submitting a clock and confirming a retroactive one show progress
 * and hide it after either result; loading the record list shows none. Errors reach the view as
 * the message of the Throwable's cause.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.ClockRecordEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.ClockService;
import com.minevex.parent.views.AddClockView;
import com.minevex.parent.views.ClockRecordView;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * 签到
 */
public class ClockServiceImpl extends ParentsClient {
    private static ClockServiceImpl instance;
    private ClockService service;

    /**
     * Lazily creates one shared instance; the second null check inside the lock stops a duplicate
     * when two threads race on first use.
     */
    public static ClockServiceImpl getInstance() {
        if (instance == null) {
            synchronized (ClockServiceImpl.class) {
                if (instance == null) {
                    instance = new ClockServiceImpl();
                }
            }
        }
        return instance;
    }

    public ClockServiceImpl() {
        // Builds the service proxy from the Retrofit builder inherited from ParentsClient.
        service = getRetrofitBuilder().create(ClockService.class);
    }

    public void submitSign(final AddClockView addClockView, Map<String, Object> params) {
        addClockView.showProgress();
        service.submitSign(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // The server's reply body is not read; success only signals that the call
                        // completed.
                        addClockView.success();
                        addClockView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // hideProgress follows the failure callback, so the message is delivered
                        // before the progress closes.
                        addClockView.failed(e.getCause().getMessage());
                        addClockView.hideProgress();
                    }
                });
    }

    public void getClockRecord(final ClockRecordView clockRecordView, Map<String, Object> params) {
        service.getClockRecord(params)
                .compose(this.<List<ClockRecordEntity>>applySchedulers())
                .subscribe(new Action1<List<ClockRecordEntity>>() {
                    @Override
                    public void call(List<ClockRecordEntity> entity) {
                        // The list is handed over unchanged, so a null reply reaches the view as
                        // null.
                        clockRecordView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        clockRecordView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * index is the row of the record, handed back to the view on success.
     */
    public void confirmRetroactive(final ClockRecordView clockRecordView, Map<String, Object> params, final int index) {
        // index is neither put into params nor sent; the callback captures it and returns it
        // through retroactiveSuccess so the view knows which row to update.
        clockRecordView.showProgress();
        service.confirmRetroactive(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        clockRecordView.retroactiveSuccess(index);
                        clockRecordView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On failure the index is not passed back, only the cause's message.
                        clockRecordView.retroactiveFailed(e.getCause().getMessage());
                        clockRecordView.hideProgress();
                    }
                });
    }
}
