/*
 * Provides static entry points: init sets up NetManager and the shared ImageLoaderHelper instance,
 * and release clears that instance's memory cache.
 */
package com.sollelia.sollelia.util;

import android.content.Context;

import com.sollelia.sollelia.manager.net.NetManager;

/** Sets up what the screens share (HTTP client, image loader) at start and again after a sign-in or sign-out. */
public class AppInitializer {

    public static void init() {
        NetManager.init();
        ImageLoaderHelper.getInstance();
    }

    public static void init(Context context) {
        init();
    }

    /** Drops the images kept in memory for the previous user. */
    public static void release() {
        ImageLoaderHelper.getInstance().clearMemoryCache();
    }
}
