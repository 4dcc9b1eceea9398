/*
 * Contract for loading messages and updating all of them, with progress control, a list success,
 * an update success and a message failure.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.MessageEntity;

import java.util.List;

public interface MessageView {
    void showProgress();

    void hideProgress();

    void getMessage();

    void updateSuccess();

    void updateAllMessage();

    void success(List<MessageEntity> messageEntities);

    void failed(String msg);
}
