/*
 * pay takes a parameter map; success returns a PayEntity and an order number string, and failure
 * returns a message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.PayEntity;

import java.util.Map;

public interface PayView {
    void showProgress();

    void hideProgress();

    void pay(Map<String, Object> map);

    void paySuccess(PayEntity payEntity,String orderNumber);

    void payFailed(String msg);
}
