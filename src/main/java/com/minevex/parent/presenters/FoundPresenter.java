/*
 * Requests data for a nursery. getFound sends the nursery id and the AppConfig platform value to
 * the shared FoundServiceImpl instance, which reports to the view kept from construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.FoundServiceImpl;
import com.minevex.parent.views.FoundView;

import java.util.HashMap;
import java.util.Map;

public class FoundPresenter {

    private FoundView foundView;

    public FoundPresenter(FoundView foundView) {
        this.foundView = foundView;
    }

    public void getFound(String nurseryId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("platform", AppConfig.platform);
        parameters.put("nurseryId", nurseryId);
        FoundServiceImpl.getInstance().getFound(foundView, parameters);
    }
}
