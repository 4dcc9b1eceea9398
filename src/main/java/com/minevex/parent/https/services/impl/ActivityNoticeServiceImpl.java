/*
 * Turns calls on the Retrofit ActivityNoticeService into callbacks on the view passed to each
 * method. The request observable is composed with the inherited applySchedulers, and the entity it
 * yields goes to the view's success method. Any error goes to the view's failure method as the
 * message of the Throwable's cause. The detail, confirm and add calls wrap the request in
 * showProgress and hideProgress; the list and unconfirmed-count calls show no progress.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.ActivityNoticeDataEntity;
import com.minevex.parent.entity.ActivityNoticeEntity;
import com.minevex.parent.entity.ClassUnConfirmEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.ActivityNoticeService;
import com.minevex.parent.views.ActivityNoticeDetailsView;
import com.minevex.parent.views.ActivityNoticeView;
import com.minevex.parent.views.AddWorkView;
import com.minevex.parent.views.ClassUnConfirmView;
import com.minevex.parent.views.ConfirmNoticeView;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * 班级活动与通知
 */
public class ActivityNoticeServiceImpl extends ParentsClient {
    /**
     * Shared instance, built on the first getInstance call and reused after that.
     */
    private static ActivityNoticeServiceImpl instance;
    private ActivityNoticeService service;

    public static ActivityNoticeServiceImpl getInstance() {
        // The outer null check skips the lock once the instance exists; the inner one stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (ActivityNoticeServiceImpl.class) {
                if (instance == null) {
                    instance = new ActivityNoticeServiceImpl();
                }
            }
        }
        return instance;
    }

    public ActivityNoticeServiceImpl() {
        // The service proxy is made once per instance from the Retrofit builder set up by
        // ParentsClient.
        service = getRetrofitBuilder().create(ActivityNoticeService.class);
    }

    public void getActivityNotice(final ActivityNoticeView activityNoticeView, Map<String, Object> params) {
        service.getActivityNotice(params)
                .compose(this.<ActivityNoticeDataEntity>applySchedulers())
                .subscribe(new Action1<ActivityNoticeDataEntity>() {
                    @Override
                    public void call(ActivityNoticeDataEntity entity) {
                        // A null entity gives the view a null list, not an empty one, so success
                        // must handle null.
                        activityNoticeView.success(entity != null ? entity.getList() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Only the cause's message reaches the view; the outer Throwable's own
                        // message is dropped.
                        activityNoticeView.failed(e.getCause().getMessage());
                    }
                });
    }

    public void getActivityDetail(final ActivityNoticeDetailsView activityNoticeDetailsView, Map<String, Object> params) {
        activityNoticeDetailsView.showProgress();
        service.getNoticeDetails(params)
                .compose(this.<ActivityNoticeEntity>applySchedulers())
                .subscribe(new Action1<ActivityNoticeEntity>() {
                    @Override
                    public void call(ActivityNoticeEntity entity) {
                        activityNoticeDetailsView.getNoticeDetailsSuccess(entity);
                        // hideProgress runs after the result callback in both branches, so the
                        // view receives the result while its progress is still showing.
                        activityNoticeDetailsView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        activityNoticeDetailsView.getNoticeDetailsFailed(e.getCause().getMessage());
                        activityNoticeDetailsView.hideProgress();
                    }
                });
    }

    public void confirmNotice(final ConfirmNoticeView confirmNoticeView, Map<String, Object> params) {
        confirmNoticeView.showProgress();
        service.confirmNotice(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // The reply entity is ignored; success carries no data, only the fact that
                        // the call completed.
                        confirmNoticeView.confirmSuccess();
                        confirmNoticeView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        confirmNoticeView.confirmFailed(e.getCause().getMessage());
                        confirmNoticeView.hideProgress();
                    }
                });
    }

    public void addWork(final AddWorkView addWorkView, Map<String, Object> params) {
        addWorkView.showProgress();
        service.addWork(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // Same shape as confirmNotice: no payload is passed, and progress is
                        // hidden after the outcome.
                        addWorkView.addSuccess();
                        addWorkView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        addWorkView.addFailed(e.getCause().getMessage());
                        addWorkView.hideProgress();
                    }
                });
    }

    /**
     * Starts no progress indicator, unlike the detail, confirm and add calls.
     */
    public void getActivityUnConfirm(final ClassUnConfirmView classUnConfirmView, Map<String, Object> params) {
        service.getActivityUnConfirm(params)
                .compose(this.<ClassUnConfirmEntity>applySchedulers())
                .subscribe(new Action1<ClassUnConfirmEntity>() {
                    @Override
                    public void call(ClassUnConfirmEntity entity) {
                        // A null entity is reported as 0 unconfirmed, the same value as a real
                        // zero count.
                        classUnConfirmView.unConfirmSuccess(entity != null ? entity.getUnConfirm() : 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        classUnConfirmView.unConfirmFailed(e.getCause().getMessage());
                    }
                });
    }
}
