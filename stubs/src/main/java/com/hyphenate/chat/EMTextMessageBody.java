// Stand-in for the Hyphenate customer-service chat SDK (not served): a text body.
package com.hyphenate.chat;

public class EMTextMessageBody extends MessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
