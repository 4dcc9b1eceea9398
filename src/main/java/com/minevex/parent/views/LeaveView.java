/*
 * Submit trigger with progress, success and failure-message callbacks.
 */
package com.minevex.parent.views;

/**
 * 请假视图层
 */
public interface LeaveView {
    void showProgress();

    void hideProgress();

    void submitLeave();

    void success();

    void failed(String msg);
}
