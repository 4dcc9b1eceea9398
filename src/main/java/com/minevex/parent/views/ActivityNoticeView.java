/*
 * Screen contract with progress control, a load trigger, and callbacks receiving either a list of
 * ActivityNoticeEntity or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.ActivityNoticeEntity;

import java.util.List;

/**
 * 班级活动通知视图层
 */
public interface ActivityNoticeView{
    void showProgress();

    void hideProgress();

    void getActivityNotice();

    void success(List<ActivityNoticeEntity> activityNoticeEntities);

    void failed(String msg);
}
