/*
 * Backs a class feed screen. getMeClass pages class content through MeClassServiceImpl to one
 * view. addFavorite and unFavorite go through MomentServiceImpl to a second, favorite view. Both
 * views are supplied at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.MeClassServiceImpl;
import com.minevex.parent.https.services.impl.MomentServiceImpl;
import com.minevex.parent.views.FavoriteView;
import com.minevex.parent.views.MeClassView;

import java.util.HashMap;
import java.util.Map;

public class MeClassPresenter {
    private MeClassView meClassView;
    private FavoriteView favoriteView;

    public MeClassPresenter(MeClassView meClassView, FavoriteView favoriteView) {
        this.meClassView = meClassView;
        this.favoriteView = favoriteView;
    }

    public void getMeClass(int page, String classId, String userId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("classId", classId);
        parameter.put("pageIndex", page);
        parameter.put("platform", AppConfig.platform);
        parameter.put("userId", userId);
        MeClassServiceImpl.getInstance().getMeClass(meClassView, parameter);
    }

    /**
     * ids is sent as objectId. The type is fixed at 2, the class kind in the inline note, whereas
     * the moment presenters fix it at 1. identity, uids, name, student and platform go with it.
     */
    public void addFavorite(String ids, String uids, String userId, String studentId, String name, int identity) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("objectId", ids);
        parameter.put("userId", userId);
        parameter.put("identity", identity);
        parameter.put("studentId", studentId);
        parameter.put("uids", uids);
        parameter.put("platform", AppConfig.platform);
        parameter.put("name", name);
        parameter.put("type", 2);// 个人的 1 班级的 2
        MomentServiceImpl.getInstance().addFavorite(favoriteView, parameter);
    }

    /**
     * Removal takes type from the caller instead of fixing it, so one method can remove either a
     * type 1 or a type 2 favorite. Only object, user and type are sent.
     */
    public void unFavorite(String objectId, String userId, int type) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("objectId", objectId);
        parameter.put("userId", userId);
        parameter.put("type", type);
        MomentServiceImpl.getInstance().unFavorite(favoriteView, parameter);
    }
}
