/*
 * Contract with separate triggers for fetching and checking a code. Both successes deliver a
 * CheckCodeEntity, while failures share one message callback.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.CheckCodeEntity;

/**
 * 验证码校验视图层
 */
public interface CheckCodeView {
    void showProgress();

    void hideProgress();

    void getCode();

    void checkCode();

    void codeSuccess(CheckCodeEntity checkCodeEntity);

    void checkCodeSuccess(CheckCodeEntity checkCodeEntity);

    void failed(String msg);
}
