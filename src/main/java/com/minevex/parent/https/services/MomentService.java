/*
 * Declares the calls for moment posts: listing, loading one post's detail, liking, unliking,
 * publishing and deleting. Liking and unliking are two separate endpoints under class/ rather than
 * one toggle, so the caller must choose the call from the current like state. Every method posts
 * its map as URL query pairs and sends nothing until subscribed, and the four calls that change
 * data return a bare BaseEntity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.MomentDetailsEntity;
import com.minevex.parent.entity.MomentEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MomentService {

    /**
     * 用户时刻动态列表
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_NEWSLIST)
    Observable<Response<List<MomentEntity>>> getMoment(@QueryMap Map<String, Object> params);

    /**
     * 获取用户动态详情
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_NEWSDETAIL)
    Observable<Response<MomentDetailsEntity>> getMomentDetails(@QueryMap Map<String, Object> params);

    /**
     * 添加点赞
     */
    @POST(HttpClient.FAVORITE_ADD)
    Observable<Response<BaseEntity>> addFavorite(@QueryMap Map<String, Object> params);

    /**
     * 取消点赞
     */
    @POST(HttpClient.FAVORITE_DELETE)
    Observable<Response<BaseEntity>> unFavorite(@QueryMap Map<String, Object> params);


    /**
     * 发布动态
     *
     * @param params
     * @return
     *
     */
    @POST(HttpClient.STUDENT_ADDNEWS)
    Observable<Response<BaseEntity>> releaseMoment(@QueryMap Map<String, Object> params);

    /**
     * 删除动态
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_DELETENEWS)
    Observable<Response<BaseEntity>> deleteMoment(@QueryMap Map<String, Object> params);
}
