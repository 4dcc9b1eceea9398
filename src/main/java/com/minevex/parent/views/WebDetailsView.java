/*
 * Declares view callbacks: a confirm trigger, confirm success, failure with error text, and
 * progress toggles.
 */
package com.minevex.parent.views;

public interface WebDetailsView {

    void confirm();

    void confirmSuccess();

    void failed(String error);

    void showProgress();

    void hideProgress();
}
