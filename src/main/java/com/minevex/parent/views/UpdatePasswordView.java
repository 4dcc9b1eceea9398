/*
 * Declares view callbacks: an update trigger, success with an access string, failure, a data
 * check, and progress.
 */
package com.minevex.parent.views;

public interface UpdatePasswordView {

    void update();

    void success(String access);

    void failed(String error);

    boolean checkData();

    void showProgress();

    void hideProgress();

}
