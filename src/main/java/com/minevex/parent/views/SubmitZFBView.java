/*
 * Declares view callbacks: a submit trigger, success, failure with error text, and progress
 * toggles.
 */
package com.minevex.parent.views;

public interface SubmitZFBView {
    void submit();

    void success();

    void failed(String error);

    void showProgress();

    void hideProgress();
}
