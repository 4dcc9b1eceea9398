/*
 * Declares two calls: the month's sign-in detail, returned as one MonthSignDetailEntity, and
 * submitting a leave, answered with a bare BaseEntity. Both post to student/ paths and send the
 * map as URL query pairs.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.MonthSignDetailEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LeaveService {

    /**
     * 月度签到详情
     *
     * @param params
     * @return
     */
    @POST(HttpClient.MONTHSIGNDETAIL)
    Observable<Response<MonthSignDetailEntity>> getMonthSignDetail(@QueryMap Map<String, Object> params);

    /**
     * 请假提交
     *
     * @param params
     * @return
     */
    @POST(HttpClient.ADDLEAVE)
    Observable<Response<BaseEntity>> submitLeave(@QueryMap Map<String, Object> params);
}
