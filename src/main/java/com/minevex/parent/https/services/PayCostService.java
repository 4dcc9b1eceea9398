/*
 * Declares three fee calls: listing the items due, fetching payment data as a PayEntity, and
 * reporting a payment result, which returns only a BaseEntity. PayService.toPay returns the same
 * PayEntity type from a separate prepayment path.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.PayCostDataEntity;
import com.minevex.parent.entity.PayEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PayCostService {

    /**
     * 缴费列表
     * @param params
     * @return
     */
    @POST(HttpClient.PAID_PROJECT)
    Observable<Response<PayCostDataEntity>> getPayCost(@QueryMap Map<String,Object> params);

    /**
     * 获取支付信息
     * @param params
     * @return
     */
    @POST(HttpClient.PAID_COMMIT)
    Observable<Response<PayEntity>> getPayInfo(@QueryMap Map<String,Object> params);

    /**
     * 处理支付结果
     * @param params
     * @return
     */
    @POST(HttpClient.PAID_SUCCESS)
    Observable<Response<BaseEntity>> getPaid(@QueryMap Map<String,Object> params);
}
