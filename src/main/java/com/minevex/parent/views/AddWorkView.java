/*
 * Progress control plus add success and add failure callbacks, where the failure carries a
 * message.
 */
package com.minevex.parent.views;

public interface AddWorkView {
    void showProgress();

    void hideProgress();

    void addSuccess();

    void addFailed(String msg);
}
