/*
 * Uses showLoading and stopLoading rather than progress methods, with a LiveEntity or message
 * callback.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.LiveEntity;

public interface LiveView {
    void showLoading();

    void stopLoading();

    void getLiveDetails();

    void liveSuccess(LiveEntity liveEntity);

    void failed(String msg);
}
