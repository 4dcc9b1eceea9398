/*
 * Builds a parameter map holding the given user id under the key userId, then passes it with the
 * view from the constructor to the shared ZFBServiceImpl's getZFBInfo.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.ZFBServiceImpl;
import com.minevex.parent.views.ZFBView;

import java.util.HashMap;
import java.util.Map;

public class ZFBPresenter {

    private ZFBView zfbView;

    public ZFBPresenter(ZFBView zfbView) {
        this.zfbView = zfbView;
    }

    public void getZFBInfo(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ZFBServiceImpl.getInstance().getZFBInfo(zfbView, params);
    }
}
