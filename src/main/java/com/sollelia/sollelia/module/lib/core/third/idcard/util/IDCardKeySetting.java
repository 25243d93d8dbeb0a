/*
 * Reads and writes three values in one private SharedPreferences file through static helpers that
 * take a Context on each call. Unset values read as compress scale 1 and side check false, and the
 * device id is created on its first read. Writes use apply, so the new value is visible at once to
 * later reads in this process while the disk write finishes in the background.
 */
package com.sollelia.sollelia.module.lib.core.third.idcard.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Settings of the ID-card scan, kept on the device: how much the picture is compressed, whether the card's
 * side is checked, and the id of this device the scan engine is authorised for.
 */
public class IDCardKeySetting {
    private static final String PREFS_NAME = "idcard_setting";
    private static final String KEY_COMPRESS_SCALE = "picture_compress_scale";
    private static final String KEY_SIDE_CHECK = "side_check";
    private static final String KEY_UUID = "uuid";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setIDCardPictureCompressScale(Context context, int scale) {
        prefs(context).edit().putInt(KEY_COMPRESS_SCALE, scale).apply();
    }

    public static int getIDCardPictureCompressScale(Context context) {
        return prefs(context).getInt(KEY_COMPRESS_SCALE, 1);
    }

    public static void setIDCardSideCheck(Context context, boolean check) {
        prefs(context).edit().putBoolean(KEY_SIDE_CHECK, check).apply();
    }

    public static boolean getIDCardSideCheck(Context context) {
        return prefs(context).getBoolean(KEY_SIDE_CHECK, false);
    }

    /** A random id made once and kept for this installation. */
    public static String getIDCardUUID(Context context) {
        // Clearing the app's data removes the stored id, and the next read then creates and keeps
        // a new random one.
        String uuid = prefs(context).getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
