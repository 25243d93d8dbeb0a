// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.chat.EMCmdMessageBody), not served: a command body.
package com.hyphenate.chat;

public class EMCmdMessageBody extends MessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
