/*
 * Changes a user's account in two steps. getCode asks the ZFB service to send a verification code
 * to a mobile number. submit then sends the new account with that mobile, the code and a session
 * id. Both calls report to the same view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.ZFBServiceImpl;
import com.minevex.parent.views.UpdateZFBView;

import java.util.HashMap;
import java.util.Map;

public class UpdateZFBPresenter {

    private UpdateZFBView updateZFBView;

    public UpdateZFBPresenter(UpdateZFBView updateZFBView) {
        this.updateZFBView = updateZFBView;
    }

    public void getCode(String mobile, String product) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("product", product);
        // The type is fixed at 2 for every code request made here.
        params.put("type", 2);
        params.put("platform", AppConfig.platform);
        ZFBServiceImpl.getInstance().getCode(updateZFBView, params);
    }

    public void submit(String userId, String alipay, int identity, String mobile, String code, String sessionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("alipay", alipay);
        params.put("identity", identity);
        params.put("mobile", mobile);
        params.put("code", code);
        // The presenter keeps nothing from getCode, so the caller must pass the received code and
        // the sessionId into submit.
        params.put("sessionId", sessionId);
        ZFBServiceImpl.getInstance().submitUpdate(updateZFBView, params);
    }
}
