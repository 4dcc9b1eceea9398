/*
 * Declares view callbacks: a release trigger, success, failure with error text, and progress
 * toggles.
 */
package com.minevex.parent.views;

public interface SendDirectorMailboxView {
    void releaseDirectorMailbox();

    void success();

    void failed(String error);

    void showProgress();

    void hideProgress();
}
