/*
 * Declares the agent notice calls: the notice list, confirming a notice, and the history of
 * notices and activities. This confirmNotice posts to agent/confirm, not to the class path used by
 * ActivityNoticeService.confirmNotice, so the two methods with the same name reach different
 * endpoints. Map entries go out as URL query pairs.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.AgentNewsEntity;
import com.minevex.parent.entity.NoticeEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NoticeService {

    /**
     * 班级通知
     *
     * @param params
     * @return
     */
    @POST(HttpClient.AGENT_NEWSLIST)
    Observable<Response<List<NoticeEntity>>> getNotice(@QueryMap Map<String, Object> params);

    /**
     * 确认通知
     *
     * @param params
     * @return
     */
    @POST(HttpClient.AGENT_CONFIRM)
    Observable<Response<BaseEntity>> confirmNotice(@QueryMap Map<String, Object> params);

    /**
     * 通知与活动历史记录
     *
     * @param params
     * @return
     */
    @POST(HttpClient.AGENT_NEWS)
    Observable<Response<AgentNewsEntity>> getAgentNews(@QueryMap Map<String, Object> params);
}
