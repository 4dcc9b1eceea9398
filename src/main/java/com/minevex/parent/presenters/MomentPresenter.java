/*
 * Backs a moment list screen. getMoment pages a student's moments and deleteMoment removes posts,
 * both reporting to the moment view. addFavorite reports to a separate favorite view. Every
 * request goes to the shared MomentServiceImpl instance.
 */
package com.minevex.parent.presenters;

import android.text.TextUtils;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.MomentServiceImpl;
import com.minevex.parent.views.FavoriteView;
import com.minevex.parent.views.MomentView;

import java.util.HashMap;
import java.util.Map;

public class MomentPresenter {
    private MomentView momentView;
    private FavoriteView favoriteView;

    public MomentPresenter(MomentView momentView, FavoriteView favoriteView) {
        this.momentView = momentView;
        this.favoriteView = favoriteView;
    }

    public void getMoment(int page, String studentId, String userId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("studentId", studentId);
        parameter.put("pageIndex", page);
        parameter.put("userId", userId);
        MomentServiceImpl.getInstance().getMoment(momentView, parameter);
    }

    /**
     * Loading and deleting share the moment view, so its callbacks receive the results of both
     * requests.
     */
    public void deleteMoment(String userId, String ids) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("ids", ids);
        parameter.put("userId", userId);
        MomentServiceImpl.getInstance().deleteMoment(momentView, parameter);
    }

    public void addFavorite(String ids, String uids, String userId, String studentId, String name, int identity) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("type", 1);
        parameter.put("userId", userId);
        parameter.put("objectId", ids);
        // A null or empty uids becomes "", so the key always carries a string. For example, null
        // goes out as "" while "7" stays "7".
        parameter.put("uids", TextUtils.isEmpty(uids) ? "" : uids);
        parameter.put("platform", AppConfig.platform);
        parameter.put("name", name);
        parameter.put("identity", identity); //班级身份
        parameter.put("studentId", studentId);
        MomentServiceImpl.getInstance().addFavorite(favoriteView, parameter);
    }
}
