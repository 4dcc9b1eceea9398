package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 软件费: the project and order to pay, its amount and the days left (surplus).
 */
public class SoftPaidEntity extends BaseEntity {

    private String projectId;
    private String orderId;
    private String money;
    /**
     * Days left. It is 0 when absent.
     */
    private int surplus;

    public String getProjectId() {
        return projectId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMoney() {
        return money;
    }

    public int getSurplus() {
        return surplus;
    }
}
