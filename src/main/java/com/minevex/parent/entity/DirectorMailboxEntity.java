/*
 * One letter in the director's mailbox: its type, time, text or voice with its length, and any
 * replies. All fields are read-only after loading.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;

/**
 * 园长信箱的一封信, text or voice; isReply 1 when reply holds the answers.
 */
public class DirectorMailboxEntity extends BaseEntity {

    /**
     * Plain int kind of letter; its values are not interpreted here.
     */
    private int type;
    /**
     * Time kept as text under the name publiTime.
     */
    private String publiTime;
    private String content;
    private String voiceUrl;
    private int voiceSecond;
    /**
     * Integer flag kept beside the reply list.
     */
    private int isReply;
    /**
     * The answers, each a ReplyEntity with name, time and content.
     */
    private List<ReplyEntity> reply;

    public int getType() {
        return type;
    }

    public String getPubliTime() {
        return publiTime;
    }

    public String getContent() {
        return content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public int getIsReply() {
        return isReply;
    }

    public List<ReplyEntity> getReply() {
        return reply;
    }
}
