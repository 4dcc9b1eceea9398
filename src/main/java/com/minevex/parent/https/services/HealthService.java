/*
 * Declares the single health call, which posts to health/detail with the map as query pairs and
 * emits a List of HealthEntity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.HealthEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HealthService {
    /**
     * 健康保健
     */
    @POST(HttpClient.HEALTH_DETAIL)
    Observable<Response<List<HealthEntity>>> getHealth(@QueryMap Map<String,Object> params);
}
