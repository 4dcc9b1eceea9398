/*
 * Declares the live-stream calls: the viewer count, the stream detail and leaving a stream. All
 * three post with the map as URL query pairs. Each returns an Observable that sends nothing until
 * it is subscribed, and exitWatchLive's reply carries only a BaseEntity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.LiveEntity;
import com.minevex.parent.entity.LiveNumEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LiveService {

    /**
     * 直播间观看人数
     *
     * @param params
     */
    @POST(HttpClient.LIVEPEOPLENUMBER)
    Observable<Response<LiveNumEntity>> getLiveNum(@QueryMap Map<String, Object> params);

    /**
     * 观看直播
     *
     * @param params
     */
    @POST(HttpClient.LIVE_DETAIL)
    Observable<Response<LiveEntity>> getLiveDetails(@QueryMap Map<String, Object> params);

    /**
     * 退出观看直播
     *
     * @param params
     */
    @POST(HttpClient.LIVE_EXITWATCH)
    Observable<Response<BaseEntity>> exitWatchLive(@QueryMap Map<String, Object> params);


}
