/*
 * Keeps the signatures of the event calls but only passes the event id, plus its values map when
 * given, to LogUtil.d under the Statistics tag. Nothing is logged outside debug builds.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Context;

import java.util.HashMap;

/**
 * Usage events. The analytics service is not part of this build: events go to the debug log only.
 */
public class StatisticsUtil {
    private static final String TAG = "Statistics";

    public static void mobClickOnEvent(Context context, String eventId) {
        LogUtil.d(TAG, eventId);
    }

    public static void mobClickOnEvent(Context context, String eventId, HashMap<String, String> values) {
        // The map is appended through its toString, for example "buy {amount=100}".
        LogUtil.d(TAG, eventId + " " + values);
    }
}
