/*
 * Screen contract with progress show and hide, then either an ActivityNoticeEntity on success or
 * an error message on failure.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.ActivityNoticeEntity;

public interface ActivityNoticeDetailsView {
    void showProgress();

    void hideProgress();

    void getNoticeDetailsSuccess(ActivityNoticeEntity activityNoticeEntity);

    void getNoticeDetailsFailed(String msg);
}
