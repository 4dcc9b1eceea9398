/*
 * Keeps received messages in a local table through an RxDao and tracks their read state in the
 * status column: the unread counts select status 0, and marking a message sets it to 1. Lookups by
 * user and student either run asynchronously and hand their rows to a DbCallBack, or return
 * synchronously. The by-type methods take the user and student from the "user_id" and "childId"
 * preferences through mContext, so getInstance must have run before them.
 */
package com.minevex.parent.db;

import android.content.Context;

import com.minevex.parent.entity.MessageEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belrobex.library.sql.ormlite.DbCallBack;
import net.belrobex.library.sql.ormlite.RxDao;
import net.belrobex.library.utils.PreferencesUtils;

public class MessageHelper {

    private static MessageHelper mInstance;
    private static Context mContext;
    private RxDao<MessageEntity> daoOpe;

    public MessageHelper(Context context) {
        daoOpe = new RxDao<MessageEntity>(context, MessageEntity.class);
    }

    /**
     * The instance is built with the first Context; mContext, the application context, feeds the
     * preference reads below, so no screen is kept after it closes.
     */
    public static MessageHelper getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (MessageHelper.class) {
                if (mInstance == null) {
                    mInstance = new MessageHelper(context);
                }
            }
        }
        return mInstance;
    }

    public void subscribe(){
        daoOpe.subscribe();
    }

    public void unsubscribe() {
        daoOpe.unsubscribe();
    }

    /**
     * Delivers every message of the user and student to dbCallBack, ordered on createTime, without
     * changing status.
     */
    public void findAll(String userId, String studentId, DbCallBack dbCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("studentId", studentId);
        daoOpe.queryAllByOrder("createTime", map, false, dbCallBack);
    }

    public void updateStatus(String userId, String studentId, DbCallBack dbCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("status", 0);
        map.put("studentId", studentId);
        // The outer callback is only the first step: it sets each unread row to 1 and passes
        // dbCallBack on to the batch update, so the caller is notified after the write rather than
        // after the query.
        daoOpe.queryAllByOrder("createTime", map, false, new DbCallBack() {
            @Override
            public void onComplete(Object data) {
                List<MessageEntity> list = (List<MessageEntity>) data;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setStatus(1);
                }
                daoOpe.updateForBatch(list, dbCallBack);
            }
        });
    }

    public int getUnreadNum(String userId, String studentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("status", 0);
        map.put("studentId", studentId);
        // Counts by loading every status 0 row of the user and student and taking the list size.
        return daoOpe.queryAllByOrder(map, "userId", false).size();
    }

    public void saveMessage(MessageEntity messageEntity) {
        // Insert failures are printed and swallowed, so the caller gets no sign that a message was
        // not stored.
        try {
            daoOpe.insert(messageEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no row has this id; otherwise returns the result of the update.
     */
    public boolean updateStatus(int msgId) {
        boolean flag = false;
        MessageEntity messageEntity = daoOpe.queryForFirst("id", msgId);
        if (messageEntity != null) {
            messageEntity.setStatus(1);
            flag = daoOpe.update(messageEntity);
        }
        return flag;
    }

    public boolean updateStatus(String msgId) {
        boolean flag = false;
        // Works like the int overload but matches on the messageId column instead of id.
        MessageEntity messageEntity = daoOpe.queryForFirst("messageId", msgId);
        if (messageEntity != null) {
            messageEntity.setStatus(1);
            flag = daoOpe.update(messageEntity);
        }
        return flag;
    }

    public int getUnreadNumByType(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("status", 0);
        map.put("userId", PreferencesUtils.getStringValues(mContext, "user_id"));
        map.put("studentId", PreferencesUtils.getStringValues(mContext, "childId"));
        return daoOpe.queryAllByOrder(map, "userId", false).size();
    }

    public void updateStatusByType(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("status", 0);
        map.put("userId", PreferencesUtils.getStringValues(mContext, "user_id"));
        map.put("studentId", PreferencesUtils.getStringValues(mContext, "childId"));
        // Each matching row is marked through updateStatus(int), which loads it again by id, so n
        // unread rows cost n lookups and n single updates rather than one batch.
        List<MessageEntity> list = daoOpe.queryAllByOrder(map, "userId", false);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                updateStatus(list.get(i).getId());
            }
        }
    }

    /**
     * 按消息id查询消息的状态，找不到时返回1
     */
    public int getMessageStatus(int type,String msgId) {
        // Because the unread counts select status 0, a message that is not stored reads as not
        // unread.
        MessageEntity messageEntity = daoOpe.queryForFirst("messageId", msgId);
        if (messageEntity==null) {
            return 1;
        }
        return messageEntity.getStatus();
    }
}
