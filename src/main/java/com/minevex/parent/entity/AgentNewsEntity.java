/*
 * Plain bean on BaseEntity carrying three strings, ids, confirmId and title, each with its own
 * getter and setter; each reads null until set, and nothing checks the values.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

public class AgentNewsEntity  extends BaseEntity {

    private String ids;
    private String confirmId;
    private String title;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
