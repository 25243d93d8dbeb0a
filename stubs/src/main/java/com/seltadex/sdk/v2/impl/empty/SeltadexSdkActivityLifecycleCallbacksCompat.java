// Stand-in for the fund-account SDK's empty lifecycle callbacks
// (com.seltadex.sdk.v2.impl.empty.SeltadexSdkActivityLifecycleCallbacksCompat): every callback does nothing.
package com.seltadex.sdk.v2.impl.empty;

import android.app.Activity;
import android.os.Bundle;

import org.jraf.android.util.activitylifecyclecallbackscompat.ActivityLifecycleCallbacksCompat;

public class SeltadexSdkActivityLifecycleCallbacksCompat implements ActivityLifecycleCallbacksCompat {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
