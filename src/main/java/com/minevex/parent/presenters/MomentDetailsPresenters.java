/*
 * Backs a moment detail screen. getMomentDetails loads a page for one moment through
 * MomentServiceImpl to the details view. addFavorite saves a favorite through the same service to
 * a separate favorite view. Both views come from the constructor.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.MomentServiceImpl;
import com.minevex.parent.views.FavoriteView;
import com.minevex.parent.views.MomentDetailsView;

import java.util.HashMap;
import java.util.Map;

public class MomentDetailsPresenters {
    private MomentDetailsView momentDetailsView;
    private FavoriteView favoriteView;

    public MomentDetailsPresenters(MomentDetailsView momentDetailsView, FavoriteView favoriteView) {
        this.momentDetailsView = momentDetailsView;
        this.favoriteView = favoriteView;
    }

    public void getMomentDetails(String momentId, String userId, int page) {
        Map<String, Object> parameter = new HashMap<>();
        // The single moment id goes out under the plural key ids, next to the page and user.
        parameter.put("ids", momentId);
        parameter.put("pageIndex", page);
        parameter.put("userId", userId);
        MomentServiceImpl.getInstance().getMomentDetails(momentDetailsView, parameter);
    }

    public void addFavorite(String ids, String uids, String userId, String studentId, String name, int identity) {
        Map<String, Object> parameter = new HashMap<>();
        // Favorites here are fixed at type 1. uids is passed as given with no empty check, unlike
        // MomentPresenter, which sends "" for an empty value.
        parameter.put("type", 1);
        parameter.put("userId", userId);
        parameter.put("objectId", ids);
        parameter.put("uids", uids);
        parameter.put("platform", AppConfig.platform);
        parameter.put("name", name);
        parameter.put("identity", identity); //班级身份
        parameter.put("studentId", studentId);
        MomentServiceImpl.getInstance().addFavorite(favoriteView, parameter);
    }
}
