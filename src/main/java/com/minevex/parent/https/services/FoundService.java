/*
 * Declares the single discovery category call, which posts the map as query pairs and emits a List
 * of FoundEntity once subscribed.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.FoundEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FoundService {

    /**
     * 发现列表
     * @param params
     */
    @POST(HttpClient.FIND_CATEGORYLIST)
    Observable<Response<List<FoundEntity>>> getFound(@QueryMap Map<String,Object> params);
}
