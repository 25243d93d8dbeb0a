/*
 * Reads the channel name from the app's manifest meta-data and falls back to a fixed name.
 */
package com.sollelia.sollelia.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The distribution channel: the manifest's UMENG_CHANNEL meta-data, else "official". */
public class ChannelUtils {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all; a numeric value comes
            // back as a number, hence toString.
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            if (channel != null) return channel.toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Also reached when the key is absent or the package lookup fails.
        return "official";
    }
}
