/*
 * Feedback contract where checkData returns a boolean, alongside progress, submit, success and
 * failure callbacks.
 */
package com.minevex.parent.views;

public interface FeedbackView {

    boolean checkData();

    void showProgress();

    void hideProgress();

    void submitFeedback();

    void success();

    void failed(String msg);
}
