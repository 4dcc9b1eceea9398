/*
 * Load trigger with progress control and callbacks receiving a NoticeEntity list or a message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.NoticeEntity;

import java.util.List;

public interface NoticeView {
    void showProgress();

    void hideProgress();

    void getNotice();

    void success(List<NoticeEntity> noticeEntities);

    void failed(String msg);
}
