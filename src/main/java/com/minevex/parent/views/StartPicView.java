/*
 * Declares view callbacks: save success with a path name, save failure, StartPicEntity success or
 * failure, and progress toggles.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.StartPicEntity;

public interface StartPicView {

    void saveSuccess(String pathName);

    void saveFailed();

    void startPicSuccess(StartPicEntity data);

    void startPicFailed();

    void showProgress();

    void hideProgress();
}
