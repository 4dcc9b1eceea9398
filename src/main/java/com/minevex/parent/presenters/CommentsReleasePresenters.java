/*
 * Submits a comment that is either text or a voice clip, with the user id and target ids, through
 * the shared CommentsServiceImpl instance.
 */
package com.minevex.parent.presenters;

import android.text.TextUtils;

import com.minevex.parent.https.services.impl.CommentsServiceImpl;
import com.minevex.parent.views.CommentsReleaseView;

import java.util.HashMap;
import java.util.Map;

public class CommentsReleasePresenters {
    private CommentsReleaseView commentsReleaseView;

    public CommentsReleasePresenters(CommentsReleaseView commentsReleaseView) {
        this.commentsReleaseView = commentsReleaseView;
    }

    public void submitComments(String userId, String ids, String content, String url, int second) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("ids", ids);
        // Text takes precedence: non-empty content sends only content and drops url and second.
        // Null or empty content sends voiceUrl and voiceSecond instead. For example, content ""
        // with second 5 sends voiceSecond 5.
        if (!TextUtils.isEmpty(content)) {
            parameters.put("content", content);
        } else {
            parameters.put("voiceUrl", url);
            parameters.put("voiceSecond", second);
        }
        parameters.put("userId", userId);
        CommentsServiceImpl.getInstance().submitComments(commentsReleaseView, parameters);
    }
}
