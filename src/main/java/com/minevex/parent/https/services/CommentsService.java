/*
 * Declares two comment calls. getComments posts for a list of CommentsDataEntity. submitComments
 * posts to the path that HttpClient labels as reply and like, and gets only a BaseEntity back. Map
 * entries go out as URL query pairs.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.CommentsDataEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CommentsService {

    /**
     * 评论列表
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_COMMENTLIST)
    Observable<Response<List<CommentsDataEntity>>> getComments(@QueryMap Map<String, Object> params);

    /**
     * 评论回复点赞
     *
     * @param params
     * @return
     */
    @POST(HttpClient.STUDENT_COMMENTREPLY)
    Observable<Response<BaseEntity>> submitComments(@QueryMap Map<String, Object> params);
}
