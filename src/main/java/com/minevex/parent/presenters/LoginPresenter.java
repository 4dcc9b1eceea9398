/*
 * Sends the mobile, password and AppConfig platform to the UserServiceImpl singleton's login
 * request, and reports the result to the LoginView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.LoginView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {

    private LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    public void login(String mobile, String password) {
        // Credentials go into the map exactly as the caller passes them.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("platform", AppConfig.platform);
        UserServiceImpl.getInstance().login(loginView, params);
    }
}
