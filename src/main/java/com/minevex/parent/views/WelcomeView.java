/*
 * Declares view callbacks for a version check with VersionEntity results, saving with a path name,
 * StartPicEntity success or failure, and progress toggles.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.StartPicEntity;
import com.minevex.parent.entity.VersionEntity;

public interface WelcomeView {

    void checkVersion();

    void success(VersionEntity data);

    void failed(String error);

    void saveSuccess(String pathName);

    void saveFailed();

    void startPicSuccess(StartPicEntity data);

    void startPicFailed();

    void showProgress();

    void hideProgress();
}
