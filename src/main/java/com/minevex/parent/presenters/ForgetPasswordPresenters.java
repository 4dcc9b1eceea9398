/*
 * Submits a new password for the forgot-password flow through the UserServiceImpl singleton, and
 * reports the result to the ForgetPasswordView given at construction. The request carries the
 * mobile, the sessionId, the new password and the platform from AppConfig.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.ForgetPasswordView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenters {

    private ForgetPasswordView forgetPasswordView;

    public ForgetPasswordPresenters(ForgetPasswordView forgetPasswordView) {
        this.forgetPasswordView = forgetPasswordView;
    }

    /**
     * sessionId is the one of the checked code.
     */
    public void submitForgetPassword(String mobile, String sessionId, String password) {
        // The map is built fresh on each call, so repeated submissions do not share entries.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sessionId", sessionId);
        params.put("password", password);
        // Adds the platform entry, as login and feedback requests also do.
        params.put("platform", AppConfig.platform);
        UserServiceImpl.getInstance().submitForgetPassword(forgetPasswordView, params);
    }
}
