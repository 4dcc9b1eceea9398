/*
 * Login-check trigger with success and failure callbacks, neither of which carries data.
 */
package com.minevex.parent.views;

/**
 * 检查登陆访问信息接口
 */
public interface CheckLoginView {
    void checkLogin();

    void checkFailed();

    void checkSuccess();
}
