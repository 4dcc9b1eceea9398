/*
 * Forwards a caller-built parameter map and a payment type string, together with the view, to the
 * payment service; the presenter adds no keys of its own.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.PayServiceImpl;
import com.minevex.parent.views.PayView;

import java.util.Map;

public class PayPresenters {

    private PayView payView;

    public PayPresenters(PayView payView) {
        this.payView = payView;
    }

    public void toPay(Map<String, Object> params, String type) {
        PayServiceImpl.getInstance().toPay(payView, params, type);
    }
}
