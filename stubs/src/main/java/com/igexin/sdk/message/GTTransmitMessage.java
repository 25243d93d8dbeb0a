// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTTransmitMessage), not served by any
// registry: a pass-through message.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload == null ? new byte[0] : payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
