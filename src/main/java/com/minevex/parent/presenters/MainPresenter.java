/*
 * Drives the main screen's account requests: user info, paid status, switching the active student,
 * notice counts and a client report. Each method builds a fresh map. It sends the map with the
 * same held view to the shared UserServiceImpl or SystemServiceImpl instance, so every result
 * arrives through that one view.
 */
package com.minevex.parent.presenters;

import android.text.TextUtils;

import com.minevex.parent.BuildConfig;
import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.SystemServiceImpl;
import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.MainView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.TimeUtils;

public class MainPresenter {
    private MainView mainView;

    public MainPresenter(MainView mainView) {
        this.mainView = mainView;
    }

    public void getUserInfo(String userId, String nurseryId, String studentId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("userId", userId);
        parameter.put("studentId", studentId);
        UserServiceImpl.getInstance().getUserInfo(mainView, parameter);
    }

    public void userSoftPaid(String nurseryId, String studentId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("nurseryId", nurseryId);
        parameter.put("studentId", studentId);
        UserServiceImpl.getInstance().userSoftPaid(mainView, parameter);
    }

    /**
     * Both the new studentId and the previous oldStudentId travel in one request, so the service
     * receives the whole switch at once.
     */
    public void changeStudent(String userId, String studentId, String oldStudentId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("userId", userId);
        parameter.put("studentId", studentId);
        parameter.put("oldStudentId", oldStudentId);
        UserServiceImpl.getInstance().changeStudent(mainView, parameter);
    }

    /**
     * Null or empty ids are replaced with the string "0", so every id key is present with a value.
     * For example, a null classId goes out as "0", while a userId of "15" passes through
     * unchanged.
     */
    public void updateSoftInfo(String userId, String studentId, String nurseryId, String classId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("userId", TextUtils.isEmpty(userId) ? "0" : userId);
        parameter.put("clientType", 2);//客户端类型
        parameter.put("clientVer", BuildConfig.VERSION_NAME);//客户端版本
        parameter.put("clientOS", AppUtils.getBuildVersion());//系统
        parameter.put("clientModel", AppUtils.getPhoneModel());//机型
        // clientDate is whatever TimeUtils.getDateTime returns when the map is built, not a value
        // from the caller.
        parameter.put("clientDate", TimeUtils.getDateTime());
        parameter.put("clientId", TextUtils.isEmpty(studentId) ? "0" : studentId);
        parameter.put("platform", AppConfig.platform);
        parameter.put("nurseryId", TextUtils.isEmpty(nurseryId) ? "0" : nurseryId);
        parameter.put("classId", TextUtils.isEmpty(classId) ? "0" : classId);
        SystemServiceImpl.getInstance().updateSoftInfo(mainView, parameter);
    }

    /**
     * Sends the student, nursery, user and platform together; the count comes back through the
     * same view as the other requests here.
     */
    public void getNoticeNum(String nurseryId, String studentId, String userId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("studentId", studentId);
        parameter.put("nurseryId", nurseryId);
        parameter.put("platform", AppConfig.platform);
        parameter.put("userId", userId);
        UserServiceImpl.getInstance().getNoticeNum(mainView, parameter);
    }
}
