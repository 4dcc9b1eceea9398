/*
 * Declares view callbacks: version success with a VersionEntity, failure with error text, and
 * progress toggles.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.VersionEntity;

public interface VersionView {

    void versionSuccess(VersionEntity data);

    void versionFailed(String error);

    void showProgress();

    void hideProgress();
}
