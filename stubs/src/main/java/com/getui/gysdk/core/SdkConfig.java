// Stand-in for the Getui verification SDK's runtime settings (com.getui.gysdk.core.SdkConfig), which the SDK copy in
// src/main/java lacks: the state of one SDK run, with the times and ids it keeps kept in the SDK's settings store.
// Without init the context is the running application, so the app id is read from the manifest as init reads it.
package com.getui.gysdk.core;

import android.app.ActivityThread;
import android.content.Context;
import android.text.TextUtils;

import com.getui.gysdk.GYEventHandler;
import com.getui.gysdk.storage.Preferences;
import com.getui.gysdk.storage.StorageManager;
import com.getui.gysdk.util.Logger;

public final class SdkConfig {
    public static String cid;
    private static Context context;
    private static String appId;
    private static String deviceId;
    private static String phone;
    private static String verifyType;
    private static String smsType;
    private static String extra;
    private static String channel;
    private static String template;
    private static String sessionKey = "";

    private SdkConfig() {
    }

    private static Preferences settings() {
        return StorageManager.getInstance().getSettings();
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        if (TextUtils.isEmpty(appId) && getContext() != null) {
            appId = GySdk.getAppIdFromManifest();
        }
        return appId;
    }

    public static boolean isInitialized() {
        return !TextUtils.isEmpty(deviceId);
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static boolean shouldRegisterPush() {
        return true;
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void setPhone(String pn) {
        phone = pn;
    }

    public static void setVerifyType(String type) {
        verifyType = type;
    }

    public static void setSmsType(String type) {
        smsType = type;
    }

    /** At most 10 verifications a day, counted in the settings. */
    public static boolean canVerifyToday() {
        String day = com.getui.gysdk.util.DateUtil.today();
        int count = day.equals(settings().getString("verify.day", "")) ? settings().getInt("verify.count") : 0;
        if (count >= 10) {
            return false;
        }
        settings().putString("verify.day", day);
        settings().putInt("verify.count", count + 1);
        return true;
    }

    public static long getLastSmsTime() {
        return getLong("sms.time");
    }

    public static void setLastSmsTime(long time) {
        putLong("sms.time", time);
    }

    public static long getSmsInterval() {
        return 60;
    }

    public static long getLastBiTime() {
        return getLong("bi.time");
    }

    public static void setLastBiTime(long time) {
        putLong("bi.time", time);
    }

    public static long getBiInterval() {
        return 5;
    }

    public static void clearState() {
        template = null;
    }

    /** No SMS is read from the inbox here, so there is no auto-filled code. */
    public static String getSmsCode() {
        return null;
    }

    public static String getToken() {
        return sessionKey;
    }

    public static void setExtra(String value) {
        extra = value;
    }

    public static String getExtraInfo() {
        return extra;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void loadConfig() {
        cid = settings().getString("cid", "");
    }

    public static void refreshConfig() {
        settings().putString("version", "GY-1.3.2.0");
    }

    public static boolean isGyuidReported() {
        return "1".equals(settings().getString("gyuid.reported", ""));
    }

    public static void markGyuidReported() {
        settings().putString("gyuid.reported", "1");
    }

    public static String getGyuid() {
        return settings().getString("gyuid", "");
    }

    public static void setGyUid(String gyuid) {
        settings().putString("gyuid", gyuid);
    }

    public static long getLastRegisterTime() {
        return getLong("register.last");
    }

    public static void setLastRegisterTime(long time) {
        putLong("register.last", time);
    }

    public static int getDefaultIntervalSeconds() {
        return 3600;
    }

    public static long getLastCheckTime() {
        return getLong("check.last");
    }

    public static void setLastCheckTime(long time) {
        putLong("check.last", time);
    }

    public static long getCheckIntervalMillis() {
        return 24 * 3600 * 1000L;
    }

    public static boolean isFallbackEnabled() {
        return false;
    }

    public static GYEventHandler getEventHandler() {
        return null;
    }

    public static boolean isGyuidEnabled() {
        return true;
    }

    public static String getBaseUrl() {
        return settings().getString("base.url", "https://gy.getui.example");
    }

    public static String getApiBaseUrl() {
        return getBaseUrl();
    }

    public static String getWebBaseUrl() {
        return getBaseUrl();
    }

    public static String getDomainUrl() {
        return getBaseUrl();
    }

    public static int getMaxBodySizeKb() {
        return 512;
    }

    public static String getBusinessId() {
        return channel;
    }

    public static String getCid() {
        return cid;
    }

    public static void setCid(String value) {
        cid = value;
        settings().putString("cid", value);
    }

    public static void updateCid(String value) {
        setCid(value);
    }

    public static void setRegisterTime(long time) {
        putLong("register.time", time);
    }

    public static boolean isRegistered() {
        return isGyuidReported();
    }

    public static void clearSession() {
        sessionKey = "";
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static String getSdkVersion() {
        return "GY-1.3.2.0";
    }

    public static void setTemplate(String value) {
        template = value;
    }

    private static long getLong(String key) {
        String value = settings().getString(key, "0");
        return Long.parseLong(value);
    }

    private static void putLong(String key, long value) {
        settings().putString(key, String.valueOf(value));
    }
}
