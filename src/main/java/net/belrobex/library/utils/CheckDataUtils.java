/*
 * Validates phone numbers against two regular expressions after trimming surrounding whitespace.
 */
package net.belrobex.library.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckDataUtils {
    /**
     * For example, 13812345678 matches, while 12812345678 fails on the second digit.
     */
    private static final Pattern CELL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Any 11 digits starting with 1 pass, so 12812345678 is accepted here.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 手机号码：1 开头、第二位 3-9 的 11 位数字
     */
    public static boolean checkCellPhone(String phone) {
        // Null gives false, and trimming lets a padded number such as " 13812345678 " pass.
        return phone != null && CELL_PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 11 位、1 开头的号码
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
