// Stand-in for jraf's ActivityLifecycleCallbacksCompat helper
// (org.jraf.android.util.activitylifecyclecallbackscompat.ApplicationHelper), not served by any registry:
// registers the callbacks with the platform's Application, which calls them for every activity.
package org.jraf.android.util.activitylifecyclecallbackscompat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ApplicationHelper {
    private ApplicationHelper() {
    }

    public static void registerActivityLifecycleCallbacks(Application application,
                                                          final ActivityLifecycleCallbacksCompat callbacks) {
        // This always goes through the platform's Application registry, which has this method only
        // from API level 14; the jraf helper has its own path for older releases.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                callbacks.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                callbacks.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                callbacks.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                callbacks.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                callbacks.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                callbacks.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                callbacks.onActivityDestroyed(activity);
            }
        });
    }
}
