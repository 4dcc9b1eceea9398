/*
 * The fields returned for a payment: a trade number, one signed string, and a separate set of
 * prepay fields. All of them are read-only.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 支付信息: signStr for Alipay, the other fields for WeChat Pay.
 */
public class PayEntity extends BaseEntity {

    /**
     * Trade number of the order, kept beside both payment field sets.
     */
    private String tradeNo;
    private String signStr;
    private String prepayId;
    private String partnerId;
    /**
     * Package value as text.
     */
    private String packageValue;
    private String nonceStr;
    /**
     * Timestamp kept as a string, not a number.
     */
    private String timeStamp;
    private String sign;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getSignStr() {
        return signStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
