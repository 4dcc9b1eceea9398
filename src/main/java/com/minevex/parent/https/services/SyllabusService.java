/*
 * Declares the single timetable call, which posts to class/curriculum with the map as URL query
 * pairs and emits a List of SyllabusEntity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.SyllabusEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SyllabusService {
    /**
     * 课程表
     * @param params
     */
    @POST(HttpClient.CLASS_CURRICULUM)
    Observable<Response<List<SyllabusEntity>>> getSyllabus(@QueryMap Map<String,Object> params);
}
