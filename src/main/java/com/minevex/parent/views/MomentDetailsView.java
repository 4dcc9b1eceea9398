/*
 * Load trigger plus callbacks receiving a MomentDetailsEntity or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.MomentDetailsEntity;

public interface MomentDetailsView {

    void getMomentDetails();

    void momentSuccess(MomentDetailsEntity momentDetailsEntity);

    void failed(String msg);
}
