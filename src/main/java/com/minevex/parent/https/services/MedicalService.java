/*
 * Declares the single check-up list call, which posts to student/examination with the map as query
 * pairs and emits one MedicalListEntity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.MedicalListEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MedicalService {

    /**
     * 体检列表
     * @param params
     */
    @POST(HttpClient.STUDENT_EXAMINATION)
    Observable<Response<MedicalListEntity>> getMedical(@QueryMap Map<String, Object> params);
}
