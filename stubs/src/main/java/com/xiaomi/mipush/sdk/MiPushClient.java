// Stand-in for the Xiaomi push SDK's client (com.xiaomi.mipush.sdk.MiPushClient), not served by any
// registry. Push is not rebuilt: registering and setting the alias reach no server, so no command
// results arrive and the device has no aliases. The command names are those the results carry.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MiPushClient {
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscibe-topic";

    private MiPushClient() {
    }

    public static void register(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<>();
    }
}
