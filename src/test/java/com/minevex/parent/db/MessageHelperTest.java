/*
 * Checks the local message store. Unread counts are kept per user and child, and marking one
 * message read lowers only its child's count. The message helper varies only the message id, child
 * and status, so status 0 counts as unread and 1 does not.
 */
package com.minevex.parent.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.minevex.parent.entity.MessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageHelperTest {

    /**
     * Every built message belongs to user u1 and has type 1, the type passed to getMessageStatus
     * below.
     */
    private static MessageEntity message(String messageId, String studentId, int status) {
        MessageEntity entity = new MessageEntity();
        entity.setMessageId(messageId);
        entity.setUserId("u1");
        entity.setStudentId(studentId);
        entity.setType(1);
        entity.setStatus(status);
        entity.setCreateTime("2026-12-12 08:00:00");
        return entity;
    }

    @Test
    public void unreadCountIsPerChildAndDropsWhenRead() {
        Context context = RuntimeEnvironment.getApplication();
        MessageHelper helper = MessageHelper.getInstance(context);
        helper.saveMessage(message("m1", "s1", 0));
        helper.saveMessage(message("m2", "s1", 0));
        helper.saveMessage(message("m3", "s1", 1));
        helper.saveMessage(message("m4", "s2", 0));

        // Child s1 has m1 and m2 unread and m3 read, so the count is 2. m4 belongs to s2 and is
        // not counted.
        assertEquals(2, helper.getUnreadNum("u1", "s1"));
        assertTrue(helper.updateStatus("m1"));
        // Once m1 is read only m2 is left, so the count is 1, and m1's status reads 1. The count
        // for s2 stays at 1.
        assertEquals(1, helper.getUnreadNum("u1", "s1"));
        assertEquals(1, helper.getMessageStatus(1, "m1"));
        assertEquals(1, helper.getUnreadNum("u1", "s2"));
    }
}
