/*
 * Loads one page of school notices for a nursery and adds the platform constant. The map and view
 * go to the school-notice service, which reports to that view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.SchoolNoticeServiceImpl;
import com.minevex.parent.views.SchoolNoticeView;

import java.util.HashMap;
import java.util.Map;

public class SchoolNoticePresenters {

    private SchoolNoticeView schoolNoticeView;

    public SchoolNoticePresenters(SchoolNoticeView schoolNoticeView){
        this.schoolNoticeView = schoolNoticeView;
    }

    /**
     * pageIndex is boxed into the map unchanged, so page numbering follows whatever the caller
     * passes.
     */
    public void getSchoolNotice(int pageIndex,String nurseryId){
        Map<String,Object> params = new HashMap<>();
        params.put("nurseryId",nurseryId);
        params.put("pageIndex",pageIndex);
        params.put("platform", AppConfig.platform);
        SchoolNoticeServiceImpl.getInstance().getSchoolNotice(schoolNoticeView,params);
    }

}
