/*
 * Wraps a list of activity notices, exposed read-only through getList.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 活动通知列表
 */
public class ActivityNoticeDataEntity extends BaseEntity {

    private List<ActivityNoticeEntity> list;

    public List<ActivityNoticeEntity> getList() {
        return list;
    }
}
