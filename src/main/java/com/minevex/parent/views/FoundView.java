/*
 * Load trigger plus callbacks receiving a FoundEntity list or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.FoundEntity;

import java.util.List;

public interface FoundView {
    void getFound();

    void foundSuccess(List<FoundEntity> foundEntities);

    void foundFailed(String msg);
}
