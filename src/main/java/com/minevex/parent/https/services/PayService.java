/*
 * Declares the single prepayment call, which posts the map as query pairs to advance/toPay and
 * emits the same PayEntity type that PayCostService.getPayInfo returns.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.PayEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PayService {

    /**
     * 提交预付款
     *
     * @param params
     * @return
     *
     */
    @POST(HttpClient.ADVANCE_TOPAY)
    Observable<Response<PayEntity>> toPay(@QueryMap Map<String,Object> params);
}
