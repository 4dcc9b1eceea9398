/*
 * Contract for submitting comments, with progress, success and failure-message callbacks.
 */
package com.minevex.parent.views;

public interface CommentsReleaseView {
    void showProgress();

    void hideProgress();

    void submitComments();

    void success();

    void failed(String msg);
}
