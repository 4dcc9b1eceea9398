/*
 * Holds the number of viewers in a live room, read-only.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 直播间观看人数
 */
public class LiveNumEntity extends BaseEntity {

    private int number;

    public int getNumber() {
        return number;
    }
}
