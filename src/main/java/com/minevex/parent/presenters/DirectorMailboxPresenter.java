/*
 * Requests one page of director mailbox messages through the UserServiceImpl singleton and reports
 * the results to the DirectorMailboxView given at construction.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.DirectorMailboxView;

import java.util.HashMap;
import java.util.Map;

public class DirectorMailboxPresenter {

    private DirectorMailboxView directorMailboxView;

    public DirectorMailboxPresenter(DirectorMailboxView directorMailboxView) {
        this.directorMailboxView = directorMailboxView;
    }

    /**
     * page goes into the map under the key pageIndex as a boxed Integer, alongside the user and
     * student ids as given.
     */
    public void getDirectorMailbox(String userId, String studentId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("studentId", studentId);
        params.put("pageIndex", page);
        UserServiceImpl.getInstance().getDirectorMailbox(directorMailboxView, params);
    }
}
