/*
 * Answers whether an IMEI is on a fixed list, matched exactly with equals, so case and spacing
 * count; a null IMEI is never listed.
 */
package com.sollelia.sollelia.module.lib.core.common;

/**
 * Devices the service refuses, by IMEI. No list ships with the app, so no device is on it.
 */
public class DeviceBlacklist {
    private static final String[] BLACKLISTED_IMEIS = {};

    public static boolean isBlacklistedImei(String imei) {
        if (imei == null) {
            return false;
        }
        for (String blacklisted : BLACKLISTED_IMEIS) {
            if (blacklisted.equals(imei)) {
                return true;
            }
        }
        return false;
    }
}
