/*
 * Password-reset contract with submit, its success and failure callbacks, a boolean checkData, and
 * progress control.
 */
package com.minevex.parent.views;

public interface ForgetPasswordView {

    void submit();

    void submitSuccess();

    void submitFailed(String msg);

    boolean checkData();

    void showProgress();

    void hideProgress();
}
