/*
 * Declares four Retrofit POST calls, each to a path constant from HttpClient. Each returns an
 * RxJava Observable of the Response wrapper, and the submit and update calls carry no data entity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.CheckCodeEntity;
import com.minevex.parent.entity.ZFBInfoEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ZFBService {

    /**
     * 提交支付宝账号
     */
    @POST(HttpClient.SUBMIT_ZFB_ACCOUNT)
    Observable<Response<BaseEntity>> submitAccount(@QueryMap Map<String, Object> params);

    /**
     * 查看支付宝信息
     */
    @POST(HttpClient.ZFB_INFO)
    Observable<Response<ZFBInfoEntity>> getZFBInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取验证码
     */
    @POST(HttpClient.GETCODE)
    Observable<Response<CheckCodeEntity>> getCode(@QueryMap Map<String, Object> params);

    /**
     * 修改支付宝信息
     */
    @POST(HttpClient.UPDATE_ZFB_ACCOUNT)
    Observable<Response<BaseEntity>> updateAccount(@QueryMap Map<String, Object> params);
}
