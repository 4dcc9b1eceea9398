/*
 * Drives two pay-cost service calls that report to the same view. getPayInfo loads one project's
 * payment details for a student, and getPaid reports an order's payment status. Each call builds
 * its own map, so the two share no state.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.PayCostServiceImpl;
import com.minevex.parent.views.PayDetailsView;

import java.util.HashMap;
import java.util.Map;

public class PayDetailsPresenters {

    private PayDetailsView payDetailsView;

    public PayDetailsPresenters(PayDetailsView payDetailsView) {
        this.payDetailsView = payDetailsView;
    }

    public void getPayInfo(String projectId, String studentId, String userId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("studentId", studentId);
        // The int type is sent under the key "payType".
        params.put("payType", type);
        params.put("userId", userId);
        PayCostServiceImpl.getInstance().getPayInfo(payDetailsView, params);
    }

    public void getPaid(String orderId, String type) {
        Map<String, Object> params = new HashMap<>();
        // The order id goes under "oid" and the status string under "payStatus", both passed
        // through unchanged.
        params.put("oid", orderId);
        params.put("payStatus", type);
        PayCostServiceImpl.getInstance().getPaid(payDetailsView, params);
    }

}
