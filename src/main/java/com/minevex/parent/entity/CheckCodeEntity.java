package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 验证码: the session that a later code check or password reset refers to.
 */
public class CheckCodeEntity extends BaseEntity {

    private String sessionId;

    /**
     * Null until the code request's answer sets it.
     */
    public String getSessionId() {
        return sessionId;
    }
}
