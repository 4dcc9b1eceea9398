/*
 * Loads fees due, fetches payment information and marks a payment as paid through a PayCostService
 * proxy made by Retrofit. getPayInfo and getPaid share PayDetailsView: both show progress before
 * the request and hide it after whichever action runs. getPayCost shows no progress at all. All
 * three send failure text to the view's failed method, taken from the message of the throwable's
 * cause.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.PayCostDataEntity;
import com.minevex.parent.entity.PayEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.PayCostService;
import com.minevex.parent.views.PayCostView;
import com.minevex.parent.views.PayDetailsView;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * 应缴费用与支付
 */
public class PayCostServiceImpl extends ParentsClient {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static PayCostServiceImpl instance;
    private PayCostService service;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static PayCostServiceImpl getInstance() {
        if (instance == null) {
            synchronized (PayCostServiceImpl.class) {
                if (instance == null) {
                    instance = new PayCostServiceImpl();
                }
            }
        }
        return instance;
    }

    public PayCostServiceImpl() {
        // Every request method in this class uses this single proxy.
        service = getRetrofitBuilder().create(PayCostService.class);
    }

    /**
     * Plain read: the PayCostDataEntity goes to success, and no progress indicator is involved.
     */
    public void getPayCost(final PayCostView payCostView, Map<String, Object> params) {
        service.getPayCost(params)
                .compose(this.<PayCostDataEntity>applySchedulers())
                .subscribe(new Action1<PayCostDataEntity>() {
                    @Override
                    public void call(PayCostDataEntity entity) {
                        payCostView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        payCostView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Payment details come back as a PayEntity and go to payInfoSuccess; progress covers the
     * request in both outcomes.
     */
    public void getPayInfo(final PayDetailsView payDetailsView, Map<String, Object> params) {
        payDetailsView.showProgress();
        service.getPayInfo(params)
                .compose(this.<PayEntity>applySchedulers())
                .subscribe(new Action1<PayEntity>() {
                    @Override
                    public void call(PayEntity entity) {
                        payDetailsView.payInfoSuccess(entity);
                        payDetailsView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        payDetailsView.failed(e.getCause().getMessage());
                        payDetailsView.hideProgress();
                    }
                });
    }

    /**
     * Only success or failure matters here: the BaseEntity body is not read, and the view just
     * gets paidSuccess.
     */
    public void getPaid(final PayDetailsView payDetailsView, Map<String, Object> params) {
        payDetailsView.showProgress();
        service.getPaid(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // Both PayDetailsView methods share failed, so a failure on either call
                        // reaches the same handler.
                        payDetailsView.paidSuccess();
                        payDetailsView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        payDetailsView.failed(e.getCause().getMessage());
                        payDetailsView.hideProgress();
                    }
                });
    }
}
