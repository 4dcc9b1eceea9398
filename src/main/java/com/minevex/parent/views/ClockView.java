/*
 * Contract for loading the sign index, with progress control, a ClockIndexEntity on success and a
 * message on failure.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.ClockIndexEntity;

public interface ClockView {
    void showProgress();

    void hideProgress();

    void getSignIndex();

    void success(ClockIndexEntity clockIndexEntity);

    void failed(String msg);
}
