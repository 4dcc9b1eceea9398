/*
 * Progress, success, failure-message and head image URL update callbacks.
 */
package com.minevex.parent.views;

public interface MineView {
    void showProgress();

    void hideProgress();

    void success();

    void updateHeadImage(String imageUrl);

    void failed(String msg);
}
