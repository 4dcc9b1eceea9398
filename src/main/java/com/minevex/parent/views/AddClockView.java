/*
 * submitSign takes a type string, alongside progress, success and message-carrying failure
 * callbacks.
 */
package com.minevex.parent.views;

public interface AddClockView {
    void submitSign(String type);

    void showProgress();

    void hideProgress();

    void success();

    void failed(String msg);
}
