/*
 * Links each message kind to a numeric code, a string key and a display label, with lookups
 * between code and key.
 */
package com.minevex.parent.enums;

/**
 * 消息类型
 */

public enum MessageType {

    //消息类型(1.校园公告，2.班级活动通知,3.园长回信,4.来校和离校,5.新的体检记录)
    NEWS(1, "news", "校园公告"),
    CLASS_NEWS(2, "class_news", "班级活动通知"),
    NURSERY_SUGGEST_REPLY(3, "nursery_suggest", "园长回信"),
    STUDENT_SIGN(4, "student_sign", "来校和离校"),
    STUDENT_EXAMINATION(5, "student_examination", "新的体检记录"),
    PAID_ORDER(6, "paid_project", "新的缴费"),
    LIVE(7, "live", "直播");


    private int type;
    private String name;
    private String typeName;

    /**
     * The constructor takes typeName before name, so in each constant the second argument is the
     * key and the third is the label; for example LIVE stores key live and code 7.
     */
    MessageType(int type, String typeName, String name) {
        this.type = type;
        this.name = name;
        this.typeName = typeName;
    }

    /**
     * 获取消息类型
     *
     * @param typeName 消息标识
     * @return 消息类型
     */
    public static int getMessageType(String typeName) {
        // Stays 0 when no key matches, including for a null typeName, since equals is called on
        // each constant's key.
        int type = 0;
        for (MessageType c : MessageType.values()) {
            if (c.getTypeName().equals(typeName)) {
                type = c.getType();
                break;
            }
        }
        return type;
    }

    /**
     * 获取消息标识
     *
     * @param type 消息类型
     * @return 消息标识
     */
    public static String getMessageType(int type) {
        for (MessageType c : MessageType.values()) {
            if (c.getType() == type) {
                return c.getTypeName();
            }
        }
        return "";
    }

    public int getType() {
        return type;
    }

    /**
     * A setter changes the single enum constant, so the new value is seen by every caller and by
     * both lookups.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
