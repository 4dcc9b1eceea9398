/*
 * Maps meal codes 1 to 5, declared in code order, to labels.
 */
package com.minevex.parent.enums;

public enum RecipeType {
    BREAKFAST(1, "早餐"),
    EARLY(2, "早点"),
    LUNCH(3, "午餐"),
    SNACK(4, "午点"),
    DINNER(5, "晚餐");

    private int type;
    private String name;

    RecipeType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Returns the label for a code, or an empty string for codes outside 1 to 5, for example 6 or
     * the unset 0.
     */
    public static String getName(int type) {
        for (RecipeType c : RecipeType.values()) {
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
