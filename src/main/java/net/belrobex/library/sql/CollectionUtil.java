package net.belrobex.library.sql;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Null-tolerant helpers for lists and collections.
 */
public class CollectionUtil {

    /**
     * 判断某个值是不是在指定的list中.
     *
     * @param value  the value
     * @param values the values
     * @return true, if successful
     */
    public static boolean existValue(String value, List<String> values) {
        // A null value or list gives false; null entries in the list never match.
        if (values != null && value != null) {
            for (String string : values) {
                if (value.equals(string)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isEmpty(Collection list) {
        // True for null as well as for zero elements.
        return list == null || list.size() == 0;
    }
}
