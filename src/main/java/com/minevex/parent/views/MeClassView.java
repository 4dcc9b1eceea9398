package com.minevex.parent.views;

import com.minevex.parent.entity.MeClassDataEntity;

/**
 * Callbacks for loading class data.
 */
public interface MeClassView {
    void showProgress();

    void hideProgress();

    void getMeClass();

    void success(MeClassDataEntity meClassEntities);

    void failed(String msg);
}
