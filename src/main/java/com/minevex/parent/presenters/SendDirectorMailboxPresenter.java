/*
 * Posts a message to the director's mailbox. The user, child and class identity come from stored
 * preferences, and the message body is added as either text or a voice recording. The map then
 * goes to the user service, which reports to the view.
 */
package com.minevex.parent.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.minevex.parent.https.services.impl.UserServiceImpl;
import com.minevex.parent.views.SendDirectorMailboxView;

import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.utils.PreferencesUtils;

public class SendDirectorMailboxPresenter {

    private SendDirectorMailboxView sendDirectorMailboxView;

    public SendDirectorMailboxPresenter(SendDirectorMailboxView sendDirectorMailboxView) {

        this.sendDirectorMailboxView = sendDirectorMailboxView;
    }

    public void releaseDirectorMailbox(Context context, int type, String content, String voiceUrl, int voiceSecond) {

        Map<String, Object> params = new HashMap<>();
        // All five identity values are read from preferences written elsewhere, so they must be
        // stored before a message is sent.
        params.put("userId", PreferencesUtils.getStringValues(context, "user_id"));
        params.put("studentId", PreferencesUtils.getStringValues(context, "childId"));
        params.put("studentName", PreferencesUtils.getStringValues(context, "childName"));
        params.put("classId", PreferencesUtils.getStringValues(context, "classId"));
        params.put("className", PreferencesUtils.getStringValues(context, "className"));
        params.put("type", type);
        // Text wins: when content is non-empty the voice fields are left out, so a voice message
        // needs null or "" content.
        if (!TextUtils.isEmpty(content)) {

            params.put("content", content);

        } else {
            params.put("voiceUrl", voiceUrl);
            params.put("voiceSecond", voiceSecond);
        }

        UserServiceImpl.getInstance().releaseDirectorMailbox(sendDirectorMailboxView, params);

    }

}
