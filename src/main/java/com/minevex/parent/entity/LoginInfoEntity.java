/*
 * The login answer: the user id plus parallel arrays about each child. The getters return the
 * arrays themselves, so a change made by one caller is seen by every other reader.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 登录结果: the user id, then one entry per child at the same index of each array.
 */
public class LoginInfoEntity extends BaseEntity {

    /**
     * Account id, separate from the per-child arrays below.
     */
    private String userId;
    private String[] studentIds;
    private String[] studentNames;
    private String[] classIds;
    private String[] classNames;
    private String[] nurseryIds;
    /**
     * Birthdays kept as strings; their format is not fixed here.
     */
    private String[] birthdays;

    public String getUserId() {
        return userId;
    }

    public String[] getStudentIds() {
        return studentIds;
    }

    public String[] getStudentNames() {
        return studentNames;
    }

    public String[] getClassIds() {
        return classIds;
    }

    public String[] getClassNames() {
        return classNames;
    }

    public String[] getNurseryIds() {
        return nurseryIds;
    }

    public String[] getBirthdays() {
        return birthdays;
    }
}
