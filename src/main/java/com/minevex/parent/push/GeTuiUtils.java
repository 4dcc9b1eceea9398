/*
 * Static wrappers around the push SDK's PushManager singleton. init starts the SDK with
 * GeTuiPushService and registers PushIntentService to receive message data. The alias methods bind
 * or unbind a caller-supplied alias for the given context.
 */
package com.minevex.parent.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GeTuiUtils {
    /**
     * 初始化个推服务
     * @param context
     */
    public static void init(Context context){
        // Initialization runs before the intent service is registered.
        PushManager.getInstance().initialize(context, GeTuiPushService.class);
        // 注册接收推送数据的 IntentService
        PushManager.getInstance().registerPushIntentService(context, PushIntentService.class);
    }

    /**
     * 解除别名
     * @param context
     * @param alias
     */
    public static void unBindAlias(Context context, String alias) {
        PushManager.getInstance().unBindAlias(context, alias,false);
    }

    /**
     * 绑定别名
     * @param context
     * @param alias
     */
    public static void bindAlias(Context context, String alias) {
        PushManager.getInstance().bindAlias(context, alias);
    }

}
