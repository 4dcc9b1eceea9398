// Stand-in for the GeTui push SDK's com.igexin.sdk.PushManager: keeps the initialized state, client id and alias; no network: a pushed payload comes in through receivePayload.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;
    private String clientId;
    private String alias;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the app's push service and gives this install its client id.
     */
    public void initialize(Context context, Class<?> userServiceClass) {
        if (!initialized) {
            initialized = true;
            // New in each process, unlike GeTui's id, which lasts for the install.
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        context.startService(new Intent(context, userServiceClass));
        sendClientId(context);
    }

    /**
     * The registered service receives the client id and the messages.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
        sendClientId(context);
    }

    public boolean bindAlias(Context context, String alias) {
        if (!initialized) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (!initialized || alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    /**
     * What the push service does with a pass-through message that arrives: hands its payload to the registered service.
     */
    public void receivePayload(Context context, byte[] payload) {
        if (initialized && intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.PAYLOAD, payload));
        }
    }

    private void sendClientId(Context context) {
        if (initialized && intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.CLIENT_ID, clientId));
        }
    }
}
