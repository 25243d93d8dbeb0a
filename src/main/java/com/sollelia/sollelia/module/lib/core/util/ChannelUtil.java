/*
 * Looks up the CHANNEL meta-data entry of this app's manifest through the package manager. It
 * falls back to the default when the app has no meta-data, has no such entry, or its package
 * cannot be found.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel the app was built for (meta-data "CHANNEL" of the manifest).
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        // An empty string is the default for this overload.
        return getChannel(context, "");
    }

    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get("CHANNEL");
            // String.valueOf keeps non-string meta-data usable: a channel written as 360 is stored
            // as a number and comes back as "360".
            return channel == null ? defaultChannel : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
