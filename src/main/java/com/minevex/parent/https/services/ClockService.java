/*
 * Declares the sign-in calls: submitting a sign-in, loading the sign-in home page, listing sign-in
 * records and confirming a make-up sign-in. Every call posts to a student/ path. The record call
 * returns a List, and the two submitting calls return a bare BaseEntity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.ClockIndexEntity;
import com.minevex.parent.entity.ClockRecordEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ClockService {

    /**
     * 签到
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_SIGN)
    Observable<Response<BaseEntity>> submitSign(@QueryMap Map<String, Object> params);

    /**
     * 时刻签到首页
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_SIGNINDEX)
    Observable<Response<ClockIndexEntity>> getSignIndex(@QueryMap Map<String, Object> params);

    /**
     * 时刻签到详情
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_SIGNDETAIL)
    Observable<Response<List<ClockRecordEntity>>> getClockRecord(@QueryMap Map<String, Object> params);

    /**
     * 补签确认许可
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_PATCHCONFIRM)
    Observable<Response<BaseEntity>> confirmRetroactive(@QueryMap Map<String, Object> params);

}
