/*
 * Declares the Retrofit calls for class activities and notices: the list, two detail views,
 * confirming an activity or a notice, adding a student work, and the unconfirmed count. Each
 * method sends a POST with the map entries as URL query pairs and returns an RxJava Observable of
 * the wrapped reply. Retrofit's RxJava adapter sends the request only when that Observable is
 * subscribed.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.ActivityDetailsEntity;
import com.minevex.parent.entity.ActivityNoticeDataEntity;
import com.minevex.parent.entity.ActivityNoticeEntity;
import com.minevex.parent.entity.ClassUnConfirmEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * confirmActivity and confirmNotice post to two constants that hold the same path, so the server
 * can tell them apart only by the parameters passed.
 */
public interface ActivityNoticeService {

    /**
     * 活动通知列表
     *
     * @param params
     * @return
     */
    @POST(HttpClient.ACTIVITYLIST)
    Observable<Response<ActivityNoticeDataEntity>> getActivityNotice(@QueryMap Map<String, Object> params);

    /**
     * 班级活动通知详情
     *
     * @param params
     */
    @POST(HttpClient.ACTIVITYDETAIL)
    Observable<Response<ActivityDetailsEntity>> getActivityDetails(@QueryMap Map<String, Object> params);

    /**
     * 班级活动通知详情页
     *
     * @param params
     */
    @POST(HttpClient.ACTIVITY_DETAIL_PAGE)
    Observable<Response<ActivityNoticeEntity>> getNoticeDetails(@QueryMap Map<String, Object> params);


    /**
     * 班级确认活动
     *
     * @param params
     */

    @POST(HttpClient.COMFIRMACTIVITY)
    Observable<Response<BaseEntity>> confirmActivity(@QueryMap Map<String, Object> params);

    /**
     * 班级确认通知
     *
     * @param params
     */

    @POST(HttpClient.CONFIRM_NOTICE)
    Observable<Response<BaseEntity>> confirmNotice(@QueryMap Map<String, Object> params);

    /**
     * 班级活动添加作品
     */
    @POST(HttpClient.ADD_STUDENT_WORK)
    Observable<Response<BaseEntity>> addWork(@QueryMap Map<String, Object> params);


    /**
     * 班级通知未确认通知
     *
     * @param params
     */
    @POST(HttpClient.CLASS_UNCONFIRM)
    Observable<Response<ClassUnConfirmEntity>> getActivityUnConfirm(@QueryMap Map<String, Object> params);
}
