/*
 * Fetches one page of comments. getComments sends the student id under the key studentIds, plus
 * the page as pageIndex, to the shared CommentsServiceImpl instance, which reports to the held
 * view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.CommentsServiceImpl;
import com.minevex.parent.views.CommentsView;

import java.util.HashMap;
import java.util.Map;

public class CommentsPresenter {
    private CommentsView commentsView;

    public CommentsPresenter(CommentsView commentsView) {
        this.commentsView = commentsView;
    }

    public void getComments(int page, String studentId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("studentIds", studentId);
        parameters.put("pageIndex", page);
        CommentsServiceImpl.getInstance().getComments(commentsView, parameters);
    }
}
