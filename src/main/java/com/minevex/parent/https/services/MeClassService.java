package com.minevex.parent.https.services;

import com.minevex.parent.entity.MeClassDataEntity;
import com.minevex.parent.https.HttpClient;

import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Posts to class/albumList, the class album.
 */
public interface MeClassService {

    /**
     * 我的班级列表
     *
     * @param params
     * @return
     */
    @POST(HttpClient.CLASS_ALBUMLIST)
    Observable<Response<MeClassDataEntity>> getMeClass(@QueryMap Map<String, Object> params);
}
