// Stand-in for the Getui verification SDK's storage (com.getui.gysdk.storage.StorageManager), which the SDK copy in
// src/main/java lacks: its stores are SharedPreferences files of the app.
package com.getui.gysdk.storage;

public final class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();
    private final Preferences store = new Preferences("gy_store");
    private final Preferences feedback = new Preferences("gy_feedback");
    private final Preferences settings = new Preferences("gy_settings");

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public Preferences getStore() {
        return store;
    }

    public Preferences getFeedbackStore() {
        return feedback;
    }

    public Preferences getSettings() {
        return settings;
    }

    public Preferences getPreferences() {
        return settings;
    }
}
