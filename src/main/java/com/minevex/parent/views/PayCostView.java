/*
 * Load trigger with a PayCostDataEntity callback or a message callback.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.PayCostDataEntity;

public interface PayCostView {
    void getPayCost();

    void success(PayCostDataEntity payCostDataEntity);

    void failed(String msg);
}
