/*
 * Contract for loading mailbox entries, with progress control and callbacks receiving a
 * DirectorMailboxEntity list or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.DirectorMailboxEntity;

import java.util.List;

public interface DirectorMailboxView {
    void showProgress();

    void hideProgress();

    void getDirectorMailbox();

    void success(List<DirectorMailboxEntity> directorMailboxEntities);

    void failed(String msg);
}
