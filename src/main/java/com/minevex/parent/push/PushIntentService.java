/*
 * Receives push SDK callbacks and turns each transmitted payload into a stored message and, when
 * settings allow, a system notification. onReceiveMessageData decodes the payload as UTF-8 JSON
 * into PushDataEntity and copies it, with the stored user and child ids, into a MessageEntity. It
 * saves the record through MessageHelper and posts three refresh events on the event bus. It then
 * checks the receiveNewMessage and notitoggle preferences and isDisturbanceDate, picks a target
 * activity from fromTable, and hands the intent to pushNotification, which takes its sound and
 * vibration defaults from getMessageFlag. The static manager and id counter are shared by every
 * instance in the process.
 */
package com.minevex.parent.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.mine.DirectorMailboxActivity;
import com.minevex.parent.activity.school.ActivityNoticeDetailsActivity;
import com.minevex.parent.activity.school.ClockActivity;
import com.minevex.parent.activity.school.LiveActivity;
import com.minevex.parent.activity.school.MedicalActivity;
import com.minevex.parent.activity.school.PayCostActivity;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.MessageEntity;
import com.minevex.parent.entity.PushDataEntity;
import com.minevex.parent.enums.MessageType;
import com.minevex.parent.https.WebUrl;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.utils.TimeUtils;

public class PushIntentService extends GTIntentService {

    /**
     * Shared across instances and null until the first message arrives.
     */
    protected static NotificationManager myNotificationManager = null;

    /**
     * Serves as both the notification id and the PendingIntent request code and is incremented
     * after each notification, so ids run 1000, 1001, 1002 and a new notification does not replace
     * an earlier one.
     */
    protected static int messagenotificationid = 1000;

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // 消息体数据处理
        try {
            // The manager is fetched here, before any notification is built, because
            // pushNotification uses the static field directly.
            if (myNotificationManager == null) {
                myNotificationManager = NotificationManagerUtils.getInstance(context);
            }
            // A decoding or parsing failure throws into the catch below, so nothing is saved or
            // shown.
            String pushData = new String(gtTransmitMessage.getPayload(), "UTF-8");
            LogUtils.getInstance().info("pushData:" + pushData);
            // Gson returns null for empty input, and the null check below then skips all further
            // work.
            PushDataEntity pushDataEntity = new Gson().fromJson(pushData, PushDataEntity.class);
            if (pushDataEntity != null) {
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setStatus(0);
                messageEntity.setContent(pushDataEntity.getContent());
                messageEntity.setType(MessageType.getMessageType(pushDataEntity.getFromTable()));
                // The record is tied to the user_id and childId currently stored in preferences,
                // not to ids carried in the payload.
                messageEntity.setUserId(PreferencesUtils.getStringValues(context, "user_id"));
                messageEntity.setCreateTime(TimeUtils.getDateTime());
                messageEntity.setMessageId(pushDataEntity.getFromId());
                messageEntity.setStudentId(PreferencesUtils.getStringValues(context, "childId"));
                String remark = pushDataEntity.getRemark();
                // Remark is split on commas, with the first part as teacher and the second as
                // student: "A,B" gives teacher A and student B. "A,B,C" has three parts, and "A,"
                // leaves one part because split drops trailing empty strings, so both set neither
                // name.
                if (!TextUtils.isEmpty(remark) && remark.split(",").length == 2) {
                    messageEntity.setStudentName(remark.split(",")[1]);
                    messageEntity.setTeacherName(remark.split(",")[0]);
                }
                // The events and the notification come only after saveMessage returns, so a throw
                // while saving skips all of them.
                MessageHelper.getInstance(context).saveMessage(messageEntity);
                EventBusUtils.getInstance().sendEventBus(new EventBusEntity(EventBusConfig.RESH_MESSAGE_LIST));
                EventBusUtils.getInstance().sendEventBus(new EventBusEntity(EventBusConfig.RESH_UNREAD_NUM));
                EventBusUtils.getInstance().sendEventBus(new EventBusEntity(EventBusConfig.RESH_CONFIRM_NOTICE));
                // A notification is posted only when receiveNewMessage is 0 and, with notitoggle
                // true, the current time is outside the quiet period.
                if(PreferencesUtils.getIntValues(context, "receiveNewMessage")==0){
                    // With notitoggle false, the short-circuit || skips the quiet-period check
                    // entirely.
                    if(!PreferencesUtils.getBooleanValues(context,"notitoggle")||!isDisturbanceDate(context)){
                        // The intent starts with no target; only fromTable values matching message
                        // types 1 to 7 give it an activity class.
                        Intent intent=new Intent();
                        // fromTable is compared with MessageType.getMessageType(n) for n from 1 to
                        // 7 in turn. A null fromTable throws here and is caught below, after the
                        // message has already been saved.
                        if(pushDataEntity.getFromTable().equals(MessageType.getMessageType(1))){
                            // The notice type also posts RESH_AGENT_NEWS and opens
                            // WebDetailsActivity with a notice URL built from fromId, the
                            // notice-details title and the share extras.
                            EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_AGENT_NEWS);
                            String url=WebUrl.getNotice(context, pushDataEntity.getFromId(), 1);
                            intent.putExtra("title",context.getResources().getString(R.string.school_notice_details));
                            intent.putExtra("web_url",url);
                            intent.putExtra("share",true);
                            intent.putExtra("shareTitle",pushDataEntity.getContent());
                            intent.setClass(context, WebDetailsActivity.class);
                        }else if(pushDataEntity.getFromTable().equals(MessageType.getMessageType(2))){
                            // Extra keys differ per screen: this one uses webUrl and activityId,
                            // while WebDetailsActivity above uses web_url.
                            intent.setClass(context, ActivityNoticeDetailsActivity.class);
                            intent.putExtra("webUrl",WebUrl.getActivityNotice(context, pushDataEntity.getFromId(), 1));
                            intent.putExtra("activityId",pushDataEntity.getFromId());
                        }else if(pushDataEntity.getFromTable().equals(MessageType.getMessageType(3))){
                            // Types 3 to 7 set only the activity class and carry no extras.
                            intent.setClass(context, DirectorMailboxActivity.class);
                        }else if(pushDataEntity.getFromTable().equals(MessageType.getMessageType(4))){
                            intent.setClass(context, ClockActivity.class);
                        }else if(pushDataEntity.getFromTable().equals(MessageType.getMessageType(5))){
                            intent.setClass(context, MedicalActivity.class);
                        }else if(pushDataEntity.getFromTable().equals(MessageType.getMessageType(6))){
                            intent.setClass(context, PayCostActivity.class);
                        }else if(pushDataEntity.getFromTable().equals(MessageType.getMessageType(7))){
                            intent.setClass(context, LiveActivity.class);
                        }
                        // The notification text is the payload content for every type.
                        pushNotification(context,intent,pushDataEntity.getContent());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON or a null fromTable, is only printed, and
            // the method returns normally.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // The SDK client id is stored under pushClientId in preferences.
        PreferencesUtils.saveString(context, "pushClientId", clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    /**
     * Builds and posts one notification that opens the given intent; it expects
     * myNotificationManager to be set already.
     */
    private void pushNotification(Context context, Intent intent, String content) {
        intent.setAction("android.intent.action.VIEW");
        // NEW_TASK is required because the activity is started from a service context outside any
        // task. CLEAR_TOP closes activities above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the changing id as the request code keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's intent.
        PendingIntent pi = PendingIntent.getActivity(context, messagenotificationid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        myNotification = new Notification.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name)).setContentText(content)
                .setContentIntent(pi).setDefaults(getMessageFlag(context)).build();
        // Auto-cancel removes the notification when the user taps it.
        myNotification.flags = Notification.FLAG_AUTO_CANCEL;
        myNotificationManager.notify(messagenotificationid, myNotification);
        // Incremented after notify so the next message gets a fresh id and request code.
        messagenotificationid++;
    }

    /**
     * Holds the most recently built notification and is reassigned on every pushNotification call.
     */
    public Notification myNotification;

    /**
     * Voice and shake are stored as 0 for on and 1 for off; counted as 1 when on, their sum 2
     * means both are on, 1 means one is on and 0 means both are off.
     */
    public int getMessageFlag(Context context) {
        int flags = 0;
        // Example: voice stored as 0 and shake stored as 1 give voice=1 and shake=0, a sum of 1,
        // so case 1 returns DEFAULT_SOUND.
        int voice = PreferencesUtils.getIntValues(context, "voice") == 0 ? 1 : 0;
        int shake = PreferencesUtils.getIntValues(context, "shake") == 0 ? 1 : 0;
        switch (voice + shake) {
            case 2://震动和声音都打开
                flags = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                break;
            case 1://只开启震动和开启声音中的一个
                flags = voice == 1 ? Notification.DEFAULT_SOUND : Notification.DEFAULT_VIBRATE;
                break;
            default://震动和声音都关闭
                // With both off, neither sound nor vibration is requested, only DEFAULT_LIGHTS.
                flags = Notification.DEFAULT_LIGHTS;
                break;
        }
        return flags;
    }
    /**
     * Reads the quiet period from start_time and end_time and asks TimeUtils whether the current
     * time lies within it. Each end falls back on its own, to 23:00 or 08:00, so storing only a
     * start keeps the 08:00 end.
     */
    private boolean isDisturbanceDate(Context context) {
        String start_time = PreferencesUtils.getStringValues(context, "start_time");
        String end_time = PreferencesUtils.getStringValues(context, "end_time");
        if(TextUtils.isEmpty(start_time)){
            start_time="23:00";
        }
        if(TextUtils.isEmpty(end_time)){
            end_time="08:00";
        }
        int start_hour = TimeUtils.getTimeHour(start_time);
        int start_minute = TimeUtils.getTimeMinute(start_time);
        int end_hour = TimeUtils.getTimeHour(end_time);
        int end_minute = TimeUtils.getTimeMinute(end_time);
        return TimeUtils.isCurrentInTimeScope(start_hour, start_minute, end_hour, end_minute);
    }
}
