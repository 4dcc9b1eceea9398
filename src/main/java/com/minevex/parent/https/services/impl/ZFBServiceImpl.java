/*
 * Sends the ZFB account requests and reports each outcome to a screen callback. A lazily created
 * shared instance holds one Retrofit proxy for ZFBService, built from the base class's builder.
 * Each method shows progress, calls one endpoint with the caller's parameter map, and composes the
 * base class's applySchedulers transformer. It then calls the view's success or failure method,
 * with the failure text taken from the error's cause, and hides progress afterwards.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.CheckCodeEntity;
import com.minevex.parent.entity.ZFBInfoEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.ZFBService;
import com.minevex.parent.views.SubmitZFBView;
import com.minevex.parent.views.UpdateZFBView;
import com.minevex.parent.views.ZFBView;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

public class ZFBServiceImpl extends ParentsClient {
    /**
     * Null until the first getInstance call, then returned to every caller.
     */
    private static ZFBServiceImpl instance;
    private ZFBService service;

    /**
     * The null check is repeated inside the lock so that a thread that waited for the lock does
     * not create a second instance.
     */
    public static ZFBServiceImpl getInstance() {
        if (instance == null) {
            synchronized (ZFBServiceImpl.class) {
                if (instance == null) {
                    instance = new ZFBServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so additional instances with their own proxies can be made beside the shared one.
     */
    public ZFBServiceImpl() {
        service = getRetrofitBuilder().create(ZFBService.class);
    }

    /**
     * Success carries no data to the view. Progress is hidden on both outcomes, after the view
     * callback.
     */
    public void submitAccount(final SubmitZFBView submitZFBView, Map<String, Object> params) {
        submitZFBView.showProgress();
        service.submitAccount(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        submitZFBView.success();
                        submitZFBView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        submitZFBView.failed(throwable.getCause().getMessage());
                        submitZFBView.hideProgress();
                    }
                });
    }

    /**
     * Passes the parsed ZFBInfoEntity straight to the view. Errors go to failed.
     */
    public void getZFBInfo(final ZFBView zfbView, Map<String, Object> params) {
        zfbView.showProgress();
        service.getZFBInfo(params)
                .compose(this.<ZFBInfoEntity>applySchedulers())
                .subscribe(new Action1<ZFBInfoEntity>() {
                    @Override
                    public void call(ZFBInfoEntity entity) {
                        zfbView.success(entity);
                        zfbView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        zfbView.failed(throwable.getCause().getMessage());
                        zfbView.hideProgress();
                    }
                });
    }

    /**
     * Reports through codeSuccess and codeFailed on UpdateZFBView rather than a generic failed
     * method, so the code step's outcome stays apart from submitUpdate's on the same view.
     */
    public void getCode(final UpdateZFBView updateZFBView, Map<String, Object> params) {
        updateZFBView.showProgress();
        service.getCode(params)
                .compose(this.<CheckCodeEntity>applySchedulers())
                .subscribe(new Action1<CheckCodeEntity>() {
                    @Override
                    public void call(CheckCodeEntity entity) {
                        updateZFBView.codeSuccess(entity);
                        updateZFBView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        updateZFBView.codeFailed(throwable.getCause().getMessage());
                        updateZFBView.hideProgress();
                    }
                });
    }

    /**
     * The public name differs from the endpoint called: this method sends the map to updateAccount
     * and reports through submitSuccess or submitFailed.
     */
    public void submitUpdate(final UpdateZFBView updateZFBView, Map<String, Object> params) {
        updateZFBView.showProgress();
        service.updateAccount(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        updateZFBView.submitSuccess();
                        updateZFBView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        updateZFBView.submitFailed(throwable.getCause().getMessage());
                        updateZFBView.hideProgress();
                    }
                });
    }
}
