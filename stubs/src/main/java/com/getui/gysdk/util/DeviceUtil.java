// Stand-in for the Getui verification SDK's device info (com.getui.gysdk.util.DeviceUtil): the operator (UMC) gateway
// is not rebuilt, so it is never supported and has no stored values.
package com.getui.gysdk.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static JSONObject collectInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL);
            info.put("brand", Build.BRAND);
            info.put("osVersion", Build.VERSION.RELEASE);
        } catch (Exception ignored) {
        }
        return info;
    }

    public static boolean isUmcSupported() {
        return false;
    }

    public static String readValue(Context context, String key) {
        return "";
    }
}
