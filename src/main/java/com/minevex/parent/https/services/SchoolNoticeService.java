/*
 * Declares the school notice list call and the latest-notice call. The latest-notice call posts to
 * an agent/ path and returns AgentNewsEntity, the same type as NoticeService.getAgentNews. Map
 * entries are sent as URL query pairs.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.AgentNewsEntity;
import com.minevex.parent.entity.SchoolNoticeEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SchoolNoticeService {
    /**
     * 园所通知列表
     *
     * @param params
     * @return
     */
    @POST(HttpClient.NURSERY_NEWSLIST)
    Observable<Response<List<SchoolNoticeEntity>>> getSchoolNotice(@QueryMap Map<String, Object> params);

    /**
     * 最新的一条通知
     *
     * @param params
     */
    @POST(HttpClient.LATEST_NEWS)
    Observable<Response<AgentNewsEntity>> getLastAgentNews(@QueryMap Map<String, Object> params);
}
