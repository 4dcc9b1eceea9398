/*
 * Fetches one page of payment items for a student and user by building a parameter map. The map
 * goes with the view to the pay-cost service singleton, which reports to that view.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.PayCostServiceImpl;
import com.minevex.parent.views.PayCostView;

import java.util.HashMap;
import java.util.Map;

public class PayCostPresenters {

    private PayCostView payCostView;

    public PayCostPresenters(PayCostView payCostView) {
        this.payCostView = payCostView;
    }

    /**
     * Unlike the notice requests, this map carries no platform value; only these three keys are
     * sent.
     */
    public void getPayCost(int pageIndex, String studentId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("pageIndex", pageIndex);
        params.put("userId", userId);
        PayCostServiceImpl.getInstance().getPayCost(payCostView, params);
    }
}
