/*
 * Load trigger plus callbacks receiving a HealthEntity list or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.HealthEntity;

import java.util.List;

public interface HealthView {
    void getHealth();

    void success(List<HealthEntity> healthEntities);

    void failed(String msg);
}
