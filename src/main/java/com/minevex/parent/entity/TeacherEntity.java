/*
 * Holds a class teacher's name and phone number as strings, exposed only through getters.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 班级老师
 */
public class TeacherEntity extends BaseEntity {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
