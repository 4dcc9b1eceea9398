// Stand-in for the GeTui push SDK's com.igexin.sdk.GTIntentService: hands the client id or a message payload to the callbacks.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public static final String CLIENT_ID = "clientId";
    public static final String PAYLOAD = "payload";

    public GTIntentService() {
        super("GTIntentService");
    }

    /**
     * Only the client id and payload callbacks are ever called here; service pid, online state and
     * command results never arrive, unlike the push SDK.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(CLIENT_ID)) {
            onReceiveClientId(this, intent.getStringExtra(CLIENT_ID));
        }
        if (intent.hasExtra(PAYLOAD)) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(PAYLOAD)));
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
