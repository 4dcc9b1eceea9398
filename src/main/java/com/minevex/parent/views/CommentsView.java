/*
 * Contract for loading comments, with progress control and callbacks receiving a CommentsEntity
 * list or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.CommentsEntity;

import java.util.List;

public interface CommentsView {
    void showProgress();

    void hideProgress();

    void getComments();

    void success(List<CommentsEntity> commentsEntities);

    void failed(String msg);
}
