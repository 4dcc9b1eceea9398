/*
 * Changes a user's password by sending the old and new passwords, the user id and the platform
 * constant to the user service, which reports the outcome to the view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.UpdatePasswordView;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter {

    private UpdatePasswordView updatePasswordView;

    public UpdatePasswordPresenter(UpdatePasswordView updatePasswordView) {
        this.updatePasswordView = updatePasswordView;
    }

    /**
     * 修改密码
     */
    public void updatePassword(String oldPassword, String newPassword, String userId) {
        Map<String, Object> params = new HashMap<>();
        // Both passwords go into the map exactly as passed; no checking or hashing happens here.
        params.put("oldPwd", oldPassword);
        params.put("newPwd", newPassword);
        params.put("userId", userId);
        params.put("platform", AppConfig.platform);
        UserServiceImpl.getInstance().updatePassword(updatePasswordView, params);
    }

}
