/*
 * Sends system requests through a SystemService proxy made by Retrofit: client info upload,
 * version check, start image, banner ads and home modules. Each method runs the call through the
 * inherited applySchedulers and hands the result to a different view type. The failure paths
 * differ. updateSoftInfo and checkVersion pass the message of the throwable's cause to the view.
 * systemStartPic calls startPicFailed with no message. getAdvertisement only logs the message.
 * getHomeModule unwraps the module list before handing it on. None of these methods shows
 * progress.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.BannerEntity;
import com.minevex.parent.entity.HomeModuleListEntity;
import com.minevex.parent.entity.StartPicEntity;
import com.minevex.parent.entity.VersionEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.SystemService;
import com.minevex.parent.views.HomeModuleView;
import com.minevex.parent.views.MainView;
import com.minevex.parent.views.SchoolView;
import com.minevex.parent.views.StartPicView;
import com.minevex.parent.views.VersionView;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.log.LogUtils;

import rx.functions.Action1;

/**
 * 版本、启动图、广告图、首页模块与客户端信息
 */
public class SystemServiceImpl extends ParentsClient {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static SystemServiceImpl instance;
    private SystemService service;

    /**
     * Double-checked creation under the class lock.
     */
    public static SystemServiceImpl getInstance() {
        if (instance == null) {
            synchronized (SystemServiceImpl.class) {
                if (instance == null) {
                    instance = new SystemServiceImpl();
                }
            }
        }
        return instance;
    }

    public SystemServiceImpl() {
        // All five request methods use this one proxy.
        service = getRetrofitBuilder().create(SystemService.class);
    }

    /**
     * The response body is not read: MainView only learns whether the upload succeeded or failed.
     */
    public void updateSoftInfo(final MainView mainView, Map<String, Object> params) {
        service.updateSoftInfo(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        mainView.success();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mainView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * The version result goes to versionSuccess, and failures go to versionFailed with the cause's
     * message.
     */
    public void checkVersion(final VersionView versionView, Map<String, Object> params) {
        service.checkVersion(params)
                .compose(this.<VersionEntity>applySchedulers())
                .subscribe(new Action1<VersionEntity>() {
                    @Override
                    public void call(VersionEntity entity) {
                        versionView.versionSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        versionView.versionFailed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Fetches the start image; on failure the error message is dropped because startPicFailed
     * takes no argument.
     */
    public void systemStartPic(final StartPicView startPicView, Map<String, Object> params) {
        service.systemStartPic(params)
                .compose(this.<StartPicEntity>applySchedulers())
                .subscribe(new Action1<StartPicEntity>() {
                    @Override
                    public void call(StartPicEntity entity) {
                        startPicView.startPicSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        startPicView.startPicFailed();
                    }
                });
    }

    /**
     * SchoolView has no failure callback: a failure keeps the banners shown and is only logged.
     */
    public void getAdvertisement(final SchoolView schoolView, Map<String, Object> params) {
        service.getAdvertisement(params)
                .compose(this.<List<BannerEntity>>applySchedulers())
                .subscribe(new Action1<List<BannerEntity>>() {
                    @Override
                    public void call(List<BannerEntity> entity) {
                        schoolView.bannerSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The cause's message goes to the LogUtils singleton at info level;
                        // schoolView is not called.
                        LogUtils.getInstance().info(e.getCause().getMessage());
                    }
                });
    }

    public void getHomeModule(final HomeModuleView homeModuleView, Map<String, Object> params) {
        service.getHomeModule(params)
                .compose(this.<HomeModuleListEntity>applySchedulers())
                .subscribe(new Action1<HomeModuleListEntity>() {
                    @Override
                    public void call(HomeModuleListEntity entity) {
                        // A null response becomes a null module list instead of throwing, so
                        // homeModuleSuccess must accept null; otherwise getModules() is passed
                        // through.
                        homeModuleView.homeModuleSuccess(entity != null ? entity.getModules() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        homeModuleView.homeModuleFailed(e.getCause().getMessage());
                    }
                });
    }
}
