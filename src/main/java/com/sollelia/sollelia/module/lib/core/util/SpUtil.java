/*
 * Wraps two private SharedPreferences files reached through the application context: one for
 * general settings and one holding the signed-in user as JSON via GsonUtil. Writes use apply, so
 * they finish in the background but are visible to reads in the same process at once. Sign-in
 * state is simply whether the user key exists. The pattern-lock settings are stored per user by
 * appending the current mobile number to the key.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.model.User;

/**
 * Saved settings of the app and the signed-in user (kept as JSON).
 */
public class SpUtil {
    public static final String HOME_NO_NEED = "home_no_need";
    public static final String HOME_SHOW_FOLLOW = "home_show_follow";

    private static final String PREFS_NAME = "sollelia_settings";
    private static final String USER_PREFS_NAME = "sollelia_user";
    private static final String KEY_USER = "user";
    private static final String KEY_PATTERN_ON = "is_pattern_on";
    private static final String KEY_PATTERN_SELECTED = "is_pattern_selected";
    private static final String KEY_PATTERN_PASSWORD = "pattern_password";
    private static final String KEY_LAST_CAPTCHA = "lastObtainCaptcha";

    /**
     * Fetched on every call; the framework caches the instance per file name, so repeated calls
     * return the same object.
     */
    private static SharedPreferences prefs() {
        return CommonApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences userPrefs() {
        return CommonApplication.getApplication().getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveDefaultString(String key, String value) {
        // apply writes in the background: a read right after sees the new value, but a process
        // kill just afterwards can lose it.
        prefs().edit().putString(key, value).apply();
    }

    public static String getDefaultString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void saveDefaultBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getDefaultBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void saveDefaultInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getDefaultInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void saveDefaultLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static long getDefaultLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    /**
     * These methods without "Default" in the name write the same general file, so saveString and
     * saveDefaultString share keys.
     */
    public static void saveString(String key, String value) {
        saveDefaultString(key, value);
    }

    public static String getString(String key, String defValue) {
        return getDefaultString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        saveDefaultBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getDefaultBoolean(key, defValue);
    }

    /** When the captcha for this key (a phone number or a screen) was last asked for. */
    public static long getObtainCaptchaTime(String key) {
        // The key is the prefix followed by the caller's key, for example
        // lastObtainCaptcha13812345678; 0 means no time was saved.
        return getDefaultLong(KEY_LAST_CAPTCHA + key, 0L);
    }

    public static void saveUser(User user) {
        // The user is stored as JSON text; isLogin checks only that this entry exists.
        userPrefs().edit().putString(KEY_USER, GsonUtil.createGsonString(user)).apply();
    }

    /** The signed-in user, or an empty user when nobody is signed in. */
    public static User getUser() {
        String json = userPrefs().getString(KEY_USER, null);
        // Whenever no User comes back, a fresh one is returned, so getUser never returns null.
        User user = json == null ? null : GsonUtil.changeGsonToBean(json, User.class);
        return user == null ? new User() : user;
    }

    public static boolean isLogin() {
        // Only the presence of the key counts; the stored user's fields are not examined.
        return userPrefs().getString(KEY_USER, null) != null;
    }

    public static void clearSpUser() {
        // Only the user entry is removed; pattern settings keyed by the mobile number stay in the
        // general file.
        userPrefs().edit().remove(KEY_USER).apply();
    }

    public static String getMobile() {
        String mobile = getUser().getMobile();
        // An empty string instead of null stops the key building below from appending the text
        // "null".
        return mobile == null ? "" : mobile;
    }

    public static void putIsPatternOn(boolean on) {
        // The key is suffixed with the current mobile number, so each user has their own setting;
        // with no mobile number the suffix is empty and all such calls share one key.
        saveDefaultBoolean(KEY_PATTERN_ON + getMobile(), on);
    }

    public static boolean getIsPatternPassword() {
        return getDefaultBoolean(KEY_PATTERN_ON + getMobile(), false);
    }

    public static void putIsPatternSelected(boolean selected) {
        saveDefaultBoolean(KEY_PATTERN_SELECTED + getMobile(), selected);
    }

    public static boolean getIsPatternSelected() {
        return getDefaultBoolean(KEY_PATTERN_SELECTED + getMobile(), false);
    }

    public static void putPatternPassword(String password) {
        saveDefaultString(KEY_PATTERN_PASSWORD + getMobile(), password);
    }

    public static String getPatternPassword() {
        return getDefaultString(KEY_PATTERN_PASSWORD + getMobile(), "");
    }
}
