/*
 * Forwards a caller-built map, unchanged, to the shared ActivityNoticeServiceImpl's addWork with
 * the held view, so the caller supplies every key.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.ActivityNoticeServiceImpl;
import com.minevex.parent.views.AddWorkView;

import java.util.Map;

public class AddWorkPresenter {

    private AddWorkView addWorkView;

    public AddWorkPresenter(AddWorkView addWorkView) {
        this.addWorkView = addWorkView;
    }

    public void addWork(Map<String, Object> parameter){
        ActivityNoticeServiceImpl.getInstance().addWork(addWorkView,parameter);
    }
}
