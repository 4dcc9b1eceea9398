/*
 * Maps the drug usage codes 1 to 3 to their Chinese labels.
 */
package com.minevex.parent.enums;

public enum DrugAmountType {
    TAKE_ORALLY(1, "内服"),
    TOPICAL(2, "外敷"),
    OTHER(3, "其他");

    private int type;
    private String name;

    DrugAmountType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans values() one by one; an unknown code such as 0 or 4 yields an empty string, not null.
     */
    public static String getName(int type) {
        for (DrugAmountType c : DrugAmountType.values()) {
            if (c.getType() == type) {
                return c.name;
            }
        }
        return "";
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
