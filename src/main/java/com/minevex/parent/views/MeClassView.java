/*
 * Load trigger with progress control, a MeClassDataEntity on success and a message on failure.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.MeClassDataEntity;

public interface MeClassView {
    void showProgress();

    void hideProgress();

    void getMeClass();

    void success(MeClassDataEntity meClassDataEntity);

    void failed(String msg);
}
