/*
 * Checks two null-tolerant list helpers. existValue must find a listed string even when a null
 * element comes before it, but must not match a null target, even against a null element, and must
 * not search a null list. isEmpty must treat a null list the same as one with no elements.
 */
package com.minevex.parent.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.belrobex.library.sql.CollectionUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectionUtilTest {

    @Test
    public void aValueIsFoundOnlyWhenListedAndNullsFindNothing() {
        assertTrue(CollectionUtil.existValue("食谱", Arrays.asList(null, "打卡", "食谱")));
        assertFalse(CollectionUtil.existValue("食谱", Arrays.asList("打卡", "通知")));
        assertFalse(CollectionUtil.existValue(null, Arrays.asList((String) null)));
        assertFalse(CollectionUtil.existValue("食谱", null));
    }

    @Test
    public void nullAndNoElementsAreEmpty() {
        assertTrue(CollectionUtil.isEmpty(null));
        assertTrue(CollectionUtil.isEmpty(new ArrayList<>()));
        assertFalse(CollectionUtil.isEmpty(Arrays.asList("打卡")));
    }
}
