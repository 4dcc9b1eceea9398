/*
 * Starts a prepayment through a PayService proxy made by Retrofit and reports the outcome to a
 * PayView. toPay shows progress, sends the parameters, and on success passes the returned
 * PayEntity together with the caller's type. On failure it calls payFailed with the message of the
 * throwable's cause, and it hides progress after either outcome.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.PayEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.PayService;
import com.minevex.parent.views.PayView;

import java.util.Map;

import rx.functions.Action1;

/**
 * 预付款
 */
public class PayServiceImpl extends ParentsClient {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static PayServiceImpl instance;
    private PayService service;

    public static PayServiceImpl getInstance() {
        if (instance == null) {
            synchronized (PayServiceImpl.class) {
                if (instance == null) {
                    instance = new PayServiceImpl();
                }
            }
        }
        return instance;
    }

    public PayServiceImpl() {
        // Builds the proxy that toPay uses.
        service = getRetrofitBuilder().create(PayService.class);
    }

    /**
     * type comes back with the payment info, so the view knows what was paid.
     */
    public void toPay(final PayView payView, Map<String, Object> params, final String type) {
        // Progress is shown before subscribing and hidden in both actions below.
        payView.showProgress();
        service.toPay(params)
                .compose(this.<PayEntity>applySchedulers())
                .subscribe(new Action1<PayEntity>() {
                    @Override
                    public void call(PayEntity entity) {
                        // type is captured as a final parameter, so the value given at call time
                        // is the one handed back.
                        payView.paySuccess(entity, type);
                        payView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Uses payFailed rather than a generic failed method, so payment errors
                        // have their own handler on the view.
                        payView.payFailed(e.getCause().getMessage());
                        payView.hideProgress();
                    }
                });
    }
}
