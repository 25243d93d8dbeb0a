/*
 * Tracks whether the app is in the foreground by counting started activities. On each return from
 * background it opens the gesture password screen if the app was away longer than five minutes.
 * Callers must pair every onStart with an onStop, and all state is static and shared across
 * activities.
 */
package com.sollelia.sollelia.module.lib.core.service;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

/**
 * 监控应用前后台监控
 */

public class ProcessMonitor {
    private static final String TAG = "ProcessMonitor";
    /**
     * Counts the activities currently started, reaching zero only when the last one stops. For
     * example: A starts (1), B starts (2), A stops (1) and the app stays foreground, B stops (0)
     * and the app goes to background.
     */
    private static int mStartCount;
    /**
     * Starts true so the first onStart after launch is not treated as a return from background.
     */
    private static boolean mIsForeground = true;
    /**
     * 保存进入后台的时间,作为毫秒比较
     */
    private static long current_screen_lock_time = 0;
    /**
     * 锁屏时间5分钟
     */
    private static long screen_lock_time = 5 * 60 * 1000;

    public static void onStart(BaseActivity activity) {
        mStartCount++;
        if (!mIsForeground) {
            mIsForeground = true;
            onBackgroundToForeground(activity);
        }
    }

    public static void onStop(BaseActivity activity) {
        mStartCount--;
        if (mStartCount == 0) {
            mIsForeground = false;
            onForegroundToBackground(activity);
        }
    }

    /**
     * 应用前台切换到后台事件
     */
    public static void onForegroundToBackground(BaseActivity activity) {
        // 保存当前退出时间
        current_screen_lock_time = System.currentTimeMillis();
    }

    /**
     * 应用后台切换到前台事件
     */
    public static void onBackgroundToForeground(BaseActivity activity) {
        // Observers are notified before the null check, so they hear about the return even when no
        // activity is given.
        ServiceObservable.getInstance().notifyObservers(new ObserverObject("app_to_foreground"));
        if (activity == null) {
            return;
        }
        long currentSystemTime = System.currentTimeMillis();
        long current_screen_lock_time_temp = current_screen_lock_time;
        // The limit is 300000 ms. Leaving at 1,000,000 and returning at 1,400,000 gives 400,000,
        // which opens the gesture screen. The timestamp is then reset so the next check measures
        // from now.
        if ((currentSystemTime - current_screen_lock_time_temp) > screen_lock_time
                && isGestPwdState(activity.getClass().getSimpleName())) {
            current_screen_lock_time = System.currentTimeMillis();
            activity.startActivity("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", null, false,
                    "type_gesture_pwd_start_check");
        }
    }

    /**
     * @desc 如果设置了手势密码， 并且已经登陆了 （手势页。splash页 不进入手势页）
     */
    private static boolean isGestPwdState(String className) {
        return SpUtil.getIsPatternPassword() && SpUtil.isLogin() && SpUtil.getIsPatternPassword()
                && ! "GesturePasswordActivity".equals(className) && ! "SplashActivity".equals(className);
    }
}
