/*
 * Writes the current time in milliseconds to the private "launch" preferences under
 * firstLaunchTime; each call overwrites the value saved before.
 */
package com.sollelia.sollelia.manager.app;

import android.content.Context;

/** Work of the app's first launch: records when it was first started. */
public class LaunchManager {
    public static void onFirstLaunch(Context context) {
        context.getSharedPreferences("launch", Context.MODE_PRIVATE).edit()
                .putLong("firstLaunchTime", System.currentTimeMillis()).apply();
    }
}
