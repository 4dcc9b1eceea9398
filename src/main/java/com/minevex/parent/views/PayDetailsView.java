/*
 * Loads pay info by int id and triggers payment. startZFB receives a data string, and pay info,
 * paid and message callbacks report the outcome.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.PayEntity;

public interface PayDetailsView {
    void showProgress();

    void hideProgress();

    void payInfoSuccess(PayEntity payEntity);

    void paidSuccess();

    void getPayInfo(int id);

    void getPaid();

    void startZFB(String data);

    void failed(String msg);
}
