// Stand-in for jraf's ActivityLifecycleCallbacksCompat
// (org.jraf.android.util.activitylifecyclecallbackscompat), not served by any registry: the callbacks of
// the activities' lifecycle, as the platform's Application.ActivityLifecycleCallbacks has them.
package org.jraf.android.util.activitylifecyclecallbackscompat;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityLifecycleCallbacksCompat {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
