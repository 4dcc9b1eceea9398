/*
 * One comment row, holding the teacher, the week with its start and end text, and the text
 * content. It can also carry a voice clip with its length, images, an identity value and a
 * creation time. Only reply has a setter; every other field is read-only here.
 */
package com.minevex.parent.entity;

import java.util.List;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.entitys.ImageEntity;

/**
 * 评论列表的一行: a teacher's weekly comment, or a reply to it when reply is true.
 */
public class CommentsEntity extends BaseEntity {

    private String ids;
    private String teacherName;
    /**
     * Week as a number, kept beside the start and end strings.
     */
    private int week;
    private String start;
    private String end;
    private String content;
    private String voiceUrl;
    /**
     * Voice length as a whole number, paired with voiceUrl.
     */
    private int voiceSecond;
    private List<ImageEntity> imgList;
    /**
     * Plain int whose values are not interpreted here.
     */
    private int identity;
    private String gmtCreate;
    /**
     * Defaults to false, so an item counts as a reply only after setReply(true).
     */
    private boolean reply;

    public String getIds() {
        return ids;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getWeek() {
        return week;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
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

    public List<ImageEntity> getImgList() {
        return imgList;
    }

    public int getIdentity() {
        return identity;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }
}
