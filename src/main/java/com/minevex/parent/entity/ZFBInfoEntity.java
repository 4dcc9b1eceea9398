package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 支付宝账号 and the identity (UserType) it was given under.
 */
public class ZFBInfoEntity extends BaseEntity {

    private String alipay;
    /**
     * UserType value the account was submitted under, kept as an int.
     */
    private int identity;

    public String getAlipay() {
        return alipay;
    }

    public int getIdentity() {
        return identity;
    }
}
