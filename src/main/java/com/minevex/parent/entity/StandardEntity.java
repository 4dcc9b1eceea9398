/*
 * Standard height and weight for an age, all kept as strings.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 同龄标准身高体重
 */
public class StandardEntity extends BaseEntity {

    /**
     * Age, height and weight are text, so comparing them with numbers needs parsing.
     */
    private String age;
    private String height;
    private String weight;

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }
}
