/*
 * Submits an account for a user: the account string goes under the key "alipay" with the user id
 * and identity number. The map is sent with the view to the ZFB service.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.ZFBServiceImpl;
import com.minevex.parent.views.SubmitZFBView;

import java.util.HashMap;
import java.util.Map;

public class SubmitZFBPresenter {

    private SubmitZFBView submitZFBView;

    public SubmitZFBPresenter(SubmitZFBView view) {
        this.submitZFBView = view;
    }

    public void submitAccount(String userId, String account, int identity) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("alipay", account);
        // identity is an int passed through unchanged; the presenter applies no range check.
        params.put("identity", identity);
        ZFBServiceImpl.getInstance().submitAccount(submitZFBView, params);
    }

}
