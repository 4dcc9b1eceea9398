/*
 * Declares view callbacks: a banner request trigger, a success callback taking a BannerEntity
 * list, and progress toggles.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.BannerEntity;

import java.util.List;

public interface SchoolView {

    /**
     * 获取学校banner
     */
    void getBanner();

    /**
     * 查询学校banner成功
     *
     * @param data
     */
    void bannerSuccess(List<BannerEntity> data);

    void showProgress();

    void hideProgress();

}
