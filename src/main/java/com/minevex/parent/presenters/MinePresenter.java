/*
 * Updates the head image. updateHead sends the user id, student id, image value and platform to
 * the shared UserServiceImpl instance, which reports back to the view held since construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.MineView;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter {

    private MineView mineView;

    public MinePresenter(MineView mineView) {
        this.mineView = mineView;
    }

    public void updateHead(String userId, String studentId, String headImage) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("userId", userId);
        parameters.put("platform", AppConfig.platform);
        parameters.put("studentId", studentId);
        parameters.put("headImage", headImage);
        UserServiceImpl.getInstance().updateHead(mineView, parameters);
    }
}
