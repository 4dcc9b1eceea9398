/*
 * Requests the details of one activity notice. getNoticeDetails combines the caller's ids with the
 * stored child id and the platform constant. It then passes the map and the view to the
 * activity-notice service, which delivers the result to that view.
 */
package com.minevex.parent.presenters;

import android.content.Context;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.ActivityNoticeServiceImpl;
import com.minevex.parent.views.ActivityNoticeDetailsView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.PreferencesUtils;

public class NoticeDetailsPresenter {

    private ActivityNoticeDetailsView activityNoticeDetailsView;

    public NoticeDetailsPresenter(ActivityNoticeDetailsView activityNoticeDetailsView){
        this.activityNoticeDetailsView = activityNoticeDetailsView;
    }

    public void getNoticeDetails(Context context,String ids){
        Map<String,Object> params = new HashMap<>();
        params.put("ids",ids);
        // studentId is read from the "childId" preference, so the selected child must already be
        // saved before this call.
        params.put("studentId", PreferencesUtils.getStringValues(context,"childId"));
        params.put("platform", AppConfig.platform);
        ActivityNoticeServiceImpl.getInstance().getActivityDetail(activityNoticeDetailsView,params);
    }

}
