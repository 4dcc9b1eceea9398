/*
 * Login trigger with progress control, a LoginInfoEntity on success and a message on failure.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.LoginInfoEntity;

public interface LoginView {
    void showProgress();

    void hideProgress();

    void login();

    void success(LoginInfoEntity loginInfoEntity);

    void loginFailed(String msg);
}
