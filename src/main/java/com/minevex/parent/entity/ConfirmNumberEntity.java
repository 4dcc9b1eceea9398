/*
 * Carries one int count, unConfirm, on BaseEntity with a getter and setter; it starts at 0 until
 * set.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class ConfirmNumberEntity extends BaseEntity {

        private int unConfirm;

        public int getUnConfirm() {
            return unConfirm;
        }

        public void setUnConfirm(int unConfirm) {
            this.unConfirm = unConfirm;
        }
}
