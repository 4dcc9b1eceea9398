/*
 * One fee item to pay. It holds ids, an order id, a title, an amount, a creation time, a remark,
 * detail lines, a paid flag and a type. Only ids, oid, title and money can be changed after
 * loading.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 应缴费用项目; payed 1 means paid, type 1 marks the software fee.
 */
public class PayCostEntity extends BaseEntity {

    /**
     * Item id, settable along with oid for items built locally.
     */
    private String ids;
    private String oid;
    private String title;
    /**
     * Amount as text, like the money of each child line.
     */
    private String money;
    private String gmtCreate;
    private String remark;
    /**
     * Breakdown lines, each a PayChildEntity title and amount.
     */
    private List<PayChildEntity> child;
    /**
     * Integer paid flag, read-only.
     */
    private int payed;
    /**
     * Integer kind of fee, read-only.
     */
    private int type;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getRemark() {
        return remark;
    }

    public List<PayChildEntity> getChild() {
        return child;
    }

    public int getPayed() {
        return payed;
    }

    public int getType() {
        return type;
    }
}
