/*
 * Groups AskLeavesEntity leave requests and SignsEntity sign records as two lists on BaseEntity;
 * each list is stored by reference as given and is null until set.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

public class MonthSignDetailEntity extends BaseEntity {

    private List<AskLeavesEntity> askLeaves;
    private List<SignsEntity> signs;

    public List<AskLeavesEntity> getAskLeaves() {
        return askLeaves;
    }

    public void setAskLeaves(List<AskLeavesEntity> askLeaves) {
        this.askLeaves = askLeaves;
    }

    public List<SignsEntity> getSigns() {
        return signs;
    }

    public void setSigns(List<SignsEntity> signs) {
        this.signs = signs;
    }
}
