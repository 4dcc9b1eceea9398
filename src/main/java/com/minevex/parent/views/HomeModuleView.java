/*
 * Progress control plus callbacks receiving a HomeModuleEntity list or an error message; no load
 * trigger is declared.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.HomeModuleEntity;

import java.util.List;

public interface HomeModuleView {
    void showProgress();

    void hideProgress();

    void homeModuleSuccess(List<HomeModuleEntity> homeModuleEntities);

    void homeModuleFailed(String msg);
}
