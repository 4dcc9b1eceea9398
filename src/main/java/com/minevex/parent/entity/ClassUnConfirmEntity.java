/*
 * Wraps a single int count, unConfirm, on BaseEntity; it reads 0 until set.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class ClassUnConfirmEntity extends BaseEntity {

    private int unConfirm;

    public int getUnConfirm() {
        return unConfirm;
    }

    public void setUnConfirm(int unConfirm) {
        this.unConfirm = unConfirm;
    }
}
