/*
 * Declares the system-level calls: reporting the client's update state, checking for a new
 * version, and loading the start picture, the advertisement banners and the home navigation
 * modules. All five post to system/ paths, send the map entries as URL query pairs, and emit
 * nothing until subscribed.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.BannerEntity;
import com.minevex.parent.entity.HomeModuleListEntity;
import com.minevex.parent.entity.StartPicEntity;
import com.minevex.parent.entity.VersionEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Only the banner call returns a List. The others return one entity each, and updateSoftInfo's
 * reply is a bare BaseEntity.
 */
public interface SystemService {

    /**
     * 查看用户软件更新情况
     *
     * @param params
     * @return
     */

    @POST(HttpClient.SYSTEM_UPDATEUSER)
    Observable<Response<BaseEntity>> updateSoftInfo(@QueryMap Map<String, Object> params);

    /**
     * 检查更新
     *
     * @param params
     * @return
     */
    @POST(HttpClient.CHECK_VERSION)
    Observable<Response<VersionEntity>> checkVersion(@QueryMap Map<String, Object> params);

    /**
     * 获取启动页图片
     *
     * @param params
     * @return
     */
    @POST(HttpClient.SYSTEM_STARTPIC)
    Observable<Response<StartPicEntity>> systemStartPic(@QueryMap Map<String, Object> params);

    /**
     * 获取广告图
     *
     * @param params
     * @return
     */
    @POST(HttpClient.ADVERTISEMENT)
    Observable<Response<List<BannerEntity>>> getAdvertisement(@QueryMap Map<String, Object> params);

    /**
     * 获取首页导航栏模块
     *
     * @param params
     * @return
     */
    @POST(HttpClient.SYSTEM_MODULE)
    Observable<Response<HomeModuleListEntity>> getHomeModule(@QueryMap Map<String, Object> params);
}
