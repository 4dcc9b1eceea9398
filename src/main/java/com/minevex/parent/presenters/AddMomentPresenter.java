/*
 * Publishes a moment post. releaseMoment puts the student ids, user id, image and video URLs,
 * cover, text and the AppConfig platform value into a map. It hands the map with the held view to
 * the shared MomentServiceImpl instance.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.MomentServiceImpl;
import com.minevex.parent.views.AddMomentView;

import java.util.HashMap;
import java.util.Map;

public class AddMomentPresenter {
    private AddMomentView addMomentView;

    public AddMomentPresenter(AddMomentView addMomentView) {
        this.addMomentView = addMomentView;
    }

    /**
     * Some arguments go out under different keys: imageUrl is sent as imgUrl and vedioCoverUrl as
     * vedioCover.
     */
    public void releaseMoment(String studentIds, String imageUrl, String vedioUrl, String vedioCoverUrl, String userId, String content) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("studentIds", studentIds);
        parameters.put("userId", userId);
        parameters.put("imgUrl", imageUrl);
        parameters.put("vedioUrl", vedioUrl);
        parameters.put("vedioCover", vedioCoverUrl);
        parameters.put("content", content);
        parameters.put("platform", AppConfig.platform);
        MomentServiceImpl.getInstance().releaseMoment(addMomentView, parameters);
    }
}
