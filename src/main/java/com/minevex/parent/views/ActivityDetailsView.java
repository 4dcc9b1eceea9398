/*
 * Screen contract with triggers for loading and confirming details, a success callback for each,
 * and one shared failure callback taking a message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.ActivityDetailsEntity;

/**
 * 活动通知详情视图层
 */
public interface ActivityDetailsView {
    void showProgress();

    void hideProgress();

    void getActivityDetails();

    void success(ActivityDetailsEntity activityDetailsEntity);

    void failed(String msg);

    void confirm();

    void confirmSuccess();
}
