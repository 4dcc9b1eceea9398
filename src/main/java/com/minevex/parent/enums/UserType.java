/*
 * Maps guardian relation codes 1 to 7 to labels; any guardian without a specific code is covered
 * by OTHER, code 7.
 */
package com.minevex.parent.enums;

/**
 * 监护人类型
 */

public enum UserType {
    /**
     * 爸爸 = 1;妈妈 = 2;爷爷 = 3;奶奶 = 4;外公 = 5;外婆 = 6;其他监护人 = 7
     */

    DAD(1, "爸爸"),
    MOTHER(2, "妈妈"),
    GRANDFATHER(3, "爷爷"),
    GRANDMAMA(4, "奶奶"),
    GRANDPA(5, "外公"),
    GRANDMA(6, "外婆"),
    OTHER(7, "其他监护人");


    private int type;
    private String name;

    UserType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 获取类型名称
     *
     * @param type 类型
     * @return 类型名称
     */
    public static String getName(int type) {
        // Unlike DrugAmountType and RecipeType, an unknown code returns null, so callers that
        // display the result must check for it.
        for (UserType c : UserType.values()) {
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
