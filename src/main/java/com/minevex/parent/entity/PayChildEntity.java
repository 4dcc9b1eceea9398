/*
 * One line of a fee breakdown: a title and an amount.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 费用明细的一行
 */
public class PayChildEntity extends BaseEntity {

    private String title;
    /**
     * Amount kept as text, so any arithmetic needs parsing first.
     */
    private String money;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
