/*
 * Reads stored messages from the local database through MessageHelper rather than the network.
 * getMessage queries a user's and student's messages after a one-second delay. updateAllMessage
 * updates their status, tells the view, then reloads the list through getMessage.
 */
package com.minevex.parent.presenters;

import android.content.Context;
import android.os.Handler;

import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.MessageEntity;
import com.minevex.parent.views.MessageView;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.sql.ormlite.DbCallBack;

public class MessagePresenter {
    private MessageView messageView;

    public MessagePresenter(MessageView messageView) {
        this.messageView = messageView;
    }

    public void getMessage(final Context mContext, final String userId,final String studentId) {
        // A no-argument Handler binds to the calling thread's Looper, so the caller's thread must
        // have one, such as the main thread. The query starts about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageHelper.getInstance(mContext).findAll(userId, studentId, new DbCallBack() {
                    @Override
                    public void onComplete(Object data) {
                        List<MessageEntity> list = new ArrayList<>();
                        // A null result gives the view an empty list instead of null; otherwise
                        // the returned list is copied in through an unchecked cast.
                        if (data != null) {
                            list.addAll((List) data);
                        }
                        messageView.success(list);
                    }
                });
            }
        }, 1000);
    }

    public void updateAllMessage(final Context mContext, final String userId,final String studentId) {
        MessageHelper.getInstance(mContext).updateStatus(userId,studentId, new DbCallBack() {
            @Override
            public void onComplete(Object data) {
                messageView.updateSuccess();
                // Because of the reload, the view gets updateSuccess first and the refreshed list
                // about a second later.
                getMessage(mContext,userId,studentId);
            }
        });
    }
}
