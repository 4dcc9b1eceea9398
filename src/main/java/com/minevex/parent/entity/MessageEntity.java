/*
 * A locally stored push message, kept as an OrmLite table. It holds the ids, the student and
 * teacher names, the content, a type, a read status and a creation time. The user, student and
 * teacher fields can only be set; the other fields have both getters and setters.
 */
package com.minevex.parent.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 本地推送消息 (table of DatabaseManager); status 0 unread, 1 read.
 */
@DatabaseTable
public class MessageEntity extends BaseEntity {

    /**
     * Local row key filled by OrmLite on insert; it has a getter but no setter.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Message id from the push, kept separately from the local id.
     */
    @DatabaseField
    private String messageId;
    /**
     * userId, studentId, studentName and teacherName have setters only, so they are written when
     * saving and never read through this class.
     */
    @DatabaseField
    private String userId;
    @DatabaseField
    private String studentId;
    @DatabaseField
    private String studentName;
    @DatabaseField
    private String teacherName;
    @DatabaseField
    private String content;
    /**
     * Integer message type, not interpreted here.
     */
    @DatabaseField
    private int type;
    @DatabaseField
    private int status;
    /**
     * Creation time stored as text.
     */
    @DatabaseField
    private String createTime;

    public int getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
