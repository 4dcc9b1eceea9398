/*
 * Progress control plus confirm success and confirm failure-message callbacks; no trigger method
 * is declared.
 */
package com.minevex.parent.views;

public interface ConfirmNoticeView {
    void showProgress();

    void hideProgress();

    void confirmSuccess();

    void confirmFailed(String msg);
}
