// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.easeui.util.CommonUtils), not served.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** A short text for a message: its text, or its command. */
    public static String getMessageDigest(Message message, Context context) {
        // Bodies other than text and command give an empty string here and the context is ignored,
        // unlike EaseUI, which gives a localized label such as one for a picture.
        if (message.getBody() instanceof EMTextMessageBody) return ((EMTextMessageBody) message.getBody()).getMessage();
        if (message.getBody() instanceof EMCmdMessageBody) return ((EMCmdMessageBody) message.getBody()).action();
        return "";
    }
}
