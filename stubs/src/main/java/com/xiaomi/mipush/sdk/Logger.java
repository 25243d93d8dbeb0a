// Stand-in for the Xiaomi push SDK's log setup (com.xiaomi.mipush.sdk.Logger), not served by any registry:
// hands the SDK the app's log sink. Push is not rebuilt, so nothing is logged to it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public final class Logger {
    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
