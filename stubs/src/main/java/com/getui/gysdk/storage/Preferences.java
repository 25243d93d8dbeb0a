// Stand-in for the Getui verification SDK's key-value store (com.getui.gysdk.storage.Preferences), which the SDK copy
// in src/main/java lacks: one SharedPreferences file of the app.
package com.getui.gysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.getui.gysdk.core.SdkConfig;

public final class Preferences {
    private final String name;

    Preferences(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return SdkConfig.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
