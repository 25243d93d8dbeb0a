/*
 * Keeps two separate stores. Short strings go by key into the private "cache" preferences, reached
 * through the singleton from getInstance. Serializable objects go to files under the app's files
 * directory, reached through static methods that take a Context. readObject first checks
 * isCacheExist and returns null when the file is missing or cannot be read; callers pair it with
 * isCacheExpired to decide whether to refresh. clear wipes both stores.
 */
package com.sollelia.sollelia.manager.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The middle version's caches: list pages as serialized objects in files (cache_<key> under the
 * app's files; older than 12 hours counts as expired), and short texts by key in preferences.
 */
public class CacheManager {
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms.
     */
    private static final long EXPIRE_MS = 12 * 60 * 60 * 1000L;
    private static CacheManager instance;
    private final Context context;
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance(Context context) {
        // The singleton is rebuilt when it was made for another Application context, so it never
        // keeps using an old one.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new CacheManager(context);
        return instance;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        // Returns null when the key was never put, or after clear.
        return prefs.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    /** Forgets the cached texts and list pages. */
    public void clear() {
        prefs.edit().clear().apply();
        // Only files with the cache_ prefix are deleted, so other files in the directory stay.
        // listFiles returns null if the directory cannot be listed, which the next line guards
        // against.
        File[] files = context.getFilesDir().listFiles((dir, name) -> name.startsWith("cache_"));
        if (files != null) for (File f : files) f.delete();
    }

    public void clearCache() {
        clear();
    }

    private static File file(Context context, String key) {
        // The key becomes part of the file name, so two objects saved with the same key overwrite
        // each other.
        return new File(context.getFilesDir(), "cache_" + key);
    }

    public static boolean isCacheExist(Context context, String key) {
        return context != null && key != null && file(context, key).exists();
    }

    public static boolean isCacheExpired(Context context, String key) {
        // lastModified is 0 for a missing file, so a missing entry counts as expired. Example: a
        // file written 13 hours ago gives 46,800,000 > 43,200,000, so it is expired.
        return System.currentTimeMillis() - file(context, key).lastModified() > EXPIRE_MS;
    }

    public static boolean saveObject(Context context, Serializable data, String key) {
        if (context == null || key == null) return false;
        // Each save rewrites the file and refreshes its modification time, which restarts the
        // 12-hour window.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, key)))) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Serializable readObject(Context context, String key) {
        if (!isCacheExist(context, key)) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(context, key)))) {
            // Any failure, such as a class that changed since the save, is printed and ends in
            // null, the same as a missing entry.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
