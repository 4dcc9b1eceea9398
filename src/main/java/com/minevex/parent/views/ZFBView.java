/*
 * Declares view callbacks: an info request, success with a ZFBInfoEntity, failure text, and
 * progress toggles.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.ZFBInfoEntity;

public interface ZFBView {

    void getZFBInfo();

    void success(ZFBInfoEntity data);

    void failed(String error);

    void showProgress();

    void hideProgress();

}
