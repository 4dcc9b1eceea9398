/*
 * Maps mailbox categories with codes 1 to 4 to labels.
 */
package com.minevex.parent.enums;

public enum MailboxType {
    ADVICE(2, "建议意见"),
    MSG_FEEDBACK(3, "反馈"),
    COMPLAIN(1, "投诉"),
    OTHER(4, "其他");

    private int type;
    private String name;

    MailboxType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Matches by code, not by declaration position; an unknown code returns null rather than an
     * empty string.
     */
    public static String getName(int type) {
        for (MailboxType c : MailboxType.values()) {
            if (c.getType() == type) {
                return c.name;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
