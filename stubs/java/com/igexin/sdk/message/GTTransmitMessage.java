// Stand-in for the GeTui push SDK's com.igexin.sdk.message.GTTransmitMessage: a pass-through message's payload.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
