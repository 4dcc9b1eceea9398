package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 推送消息体 (GeTui payload): fromTable is the MessageType key, fromId the record id, remark "teacher,student".
 */
public class PushDataEntity extends BaseEntity {

    private String content;
    private String fromTable;
    /**
     * The id is text. It names the record within the table named by fromTable.
     */
    private String fromId;
    private String remark;

    public String getContent() {
        return content;
    }

    public String getFromTable() {
        return fromTable;
    }

    public String getFromId() {
        return fromId;
    }

    /**
     * Both names share one string, joined by a comma in the order teacher then student.
     */
    public String getRemark() {
        return remark;
    }
}
