/*
 * Contract for releasing a moment, with progress, success and failure-message callbacks.
 */
package com.minevex.parent.views;

public interface AddMomentView {
    void showProgress();

    void hideProgress();

    void releaseMoment();

    void success();

    void failed(String msg);
}
