/*
 * Maps dosing time codes 1 to 10 to Chinese labels.
 */
package com.minevex.parent.enums;

public enum DrugTimeType {
    BEFORE_BREAKFAST(1, "早饭前"),
    AFTER_BREAKFAST(2, "早饭后"),
    BEFORE_LUNCH(3, "午饭前"),
    AFTER_LUNCH(4, "午饭后"),
    BEFORE_DINNER(5, "晚饭前"),
    AFTER_SUPPER(6, "晚饭后"),
    BEFORE_SLEEP(7, "睡觉前"),
    ANY_MOMENT(8, "随时"),
    AFTER_HAVING_BREAKFAST(9, "早点后"),
    AFTER_SNACK(10, "午点后");

    private int type;
    private String name;

    DrugTimeType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans values() in declaration order and returns the first match; codes outside 1 to 10 give
     * an empty string, so the result can be shown without a null check.
     */
    public static String getName(int type) {
        for (DrugTimeType c : DrugTimeType.values()) {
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
