/*
 * Declares view callbacks for two requests, submit and code fetch, each with success and failure
 * results, plus progress toggles.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.CheckCodeEntity;

public interface UpdateZFBView {

    void submit();

    void submitSuccess();

    void submitFailed(String error);

    void getCode();

    void codeSuccess(CheckCodeEntity data);

    void codeFailed(String error);

    void showProgress();

    void hideProgress();
}
