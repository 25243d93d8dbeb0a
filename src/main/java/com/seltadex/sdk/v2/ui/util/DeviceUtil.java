/*
 * Returns the device's line-1 phone number from the telephony system service, or an empty string
 * when that service is unavailable.
 */
package com.seltadex.sdk.v2.ui.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {

    public static String getMobileNumber(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            return "";
        }

        return telephonyManager.getLine1Number();
    }

}
