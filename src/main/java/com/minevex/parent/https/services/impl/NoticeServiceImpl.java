/*
 * Fetches the notice list and confirms notices through a NoticeService proxy made by Retrofit,
 * passing each result to the view supplied with the call. getNotice sends the list straight to
 * success and never shows progress. confirmNotice shows progress first, then calls confirmSuccess
 * or failed and hides progress in either case. Failures are reported by the message of the
 * throwable's cause.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.NoticeEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.NoticeService;
import com.minevex.parent.views.NoticeView;
import com.minevex.parent.views.WebDetailsView;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * 园所通知
 */
public class NoticeServiceImpl extends ParentsClient {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static NoticeServiceImpl instance;
    private NoticeService service;

    /**
     * Double-checked creation under the class lock, so threads that race past the first null test
     * still build only one instance here.
     */
    public static NoticeServiceImpl getInstance() {
        if (instance == null) {
            synchronized (NoticeServiceImpl.class) {
                if (instance == null) {
                    instance = new NoticeServiceImpl();
                }
            }
        }
        return instance;
    }

    public NoticeServiceImpl() {
        // The proxy is built once per instance and shared by both request methods.
        service = getRetrofitBuilder().create(NoticeService.class);
    }

    /**
     * The list goes to the view unchanged; an empty list is passed through like any other.
     */
    public void getNotice(final NoticeView noticeView, Map<String, Object> params) {
        service.getNotice(params)
                .compose(this.<List<NoticeEntity>>applySchedulers())
                .subscribe(new Action1<List<NoticeEntity>>() {
                    @Override
                    public void call(List<NoticeEntity> entity) {
                        noticeView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        noticeView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * WebDetailsView owns the progress indicator here: it is shown before the request and hidden
     * after confirmSuccess or failed.
     */
    public void confirmNotice(final WebDetailsView webDetailsView, Map<String, Object> params) {
        webDetailsView.showProgress();
        service.confirmNotice(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        webDetailsView.confirmSuccess();
                        webDetailsView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        webDetailsView.failed(e.getCause().getMessage());
                        webDetailsView.hideProgress();
                    }
                });
    }
}
