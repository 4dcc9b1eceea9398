/*
 * One reply from the director: the name, the time and the content, all read-only.
 */
package com.minevex.parent.entity;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 园长的回复
 */
public class ReplyEntity extends BaseEntity {

    private String replyName;
    /**
     * Reply time kept as text.
     */
    private String replyTime;
    private String replyContent;

    public String getReplyName() {
        return replyName;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
