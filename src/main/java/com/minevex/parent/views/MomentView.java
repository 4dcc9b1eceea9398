/*
 * Moment list contract with progress, a load trigger, list or message callbacks, and a separate
 * deleteSuccess carrying no data.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.MomentEntity;

import java.util.List;

public interface MomentView {
    void showProgress();

    void hideProgress();

    void getMoment();

    void momentSuccess(List<MomentEntity> momentEntities);

    void failed(String msg);

    void deleteSuccess();
}
