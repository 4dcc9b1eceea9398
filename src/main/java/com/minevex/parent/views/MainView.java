/*
 * Main-screen contract with five triggers (user info, student change, soft info update, soft paid,
 * notice count) and typed success callbacks. It adds a general success callback and two failure
 * callbacks, one used only for soft-paid.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.SoftPaidEntity;
import com.minevex.parent.entity.UserInfoEntity;

public interface MainView {
    void showProgress();

    void hideProgress();

    void getUserInfo();

    void changeStudent();

    void updateSoftInfo();

    void userSoftPaid();

    void getNoticeNum();

    void success();

    void userInfoSuccess(UserInfoEntity userInfoEntity);

    void softPaidSuccess(SoftPaidEntity softPaidEntity);

    void noticeNumSuccess(int num);

    void softPaidFailed(String msg);

    void failed(String msg);
}
