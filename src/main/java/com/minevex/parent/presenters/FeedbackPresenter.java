/*
 * Sends user feedback through the UserServiceImpl singleton, adding the platform from AppConfig,
 * and reports the outcome to the FeedbackView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.FeedbackView;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter {

    private FeedbackView feedbackView;

    public FeedbackPresenter(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }

    /**
     * The content is passed as given; an empty string is not checked here.
     */
    public void submitFeedback(String userId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("content", content);
        params.put("platform", AppConfig.platform);
        UserServiceImpl.getInstance().submitFeedback(feedbackView, params);
    }
}
