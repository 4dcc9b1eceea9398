/*
 * Builds the parameter maps for requesting and checking a verification code, and sends them
 * through the UserServiceImpl singleton. Results go to the CheckCodeView given at construction.
 * getCode adds the platform from AppConfig and a fixed type value. checkCode sends only the code,
 * sessionId and mobile.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.CheckCodeView;

import java.util.HashMap;
import java.util.Map;

public class CheckCodePresenter {

    /**
     * Receives every callback from both requests made by this presenter.
     */
    private CheckCodeView checkCodeView;

    public CheckCodePresenter(CheckCodeView checkCodeView) {
        this.checkCodeView = checkCodeView;
    }

    /**
     * Asks for a password reset code: "type" 1 here, 2 for the Alipay account change.
     */
    public void getCode(String mobile, String product) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("product", product);
        params.put("type", 1);
        params.put("platform", AppConfig.platform);
        UserServiceImpl.getInstance().getCode(checkCodeView, params);
    }

    /**
     * Unlike getCode, this map carries no platform or type entry.
     */
    public void checkCode(String code, String sessionId, String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("sessionId", sessionId);
        params.put("mobile", mobile);
        UserServiceImpl.getInstance().checkCode(checkCodeView, params);
    }
}
