/*
 * Keeps a static, process-wide list of BaseActivity instances in the order they were pushed, plus
 * a separate current-activity reference. push appends an activity and marks it current. remove
 * drops it from the list but leaves the current reference as it was. finishAll calls finish on a
 * copy of the list.
 */
package com.sollelia.sollelia.module.lib.core.api;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity栈管理
 */
public class ActivityStack {

    /**
     * Entries stay in push order. Pushing the same instance twice stores it twice, and
     * LinkedList.remove(Object) drops only the first match.
     */
    private static List<BaseActivity> activities = new LinkedList<BaseActivity>();

    /**
     * 添加一个新Activity
     *
     * @param activity 新Activity对象
     */
    public static void push(BaseActivity activity) {
        synchronized (activities) {
            activities.add(activity);
            setCurrentActivity(activity);
        }
    }

    /**
     * 移除一个Activity
     *
     * @param activity 移除Activity对象
     */
    public static void remove(BaseActivity activity) {
        if (activities.contains(activity)) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public static void finishAll() {
        List<BaseActivity> list;
        synchronized (activities) {
            // Copying under the lock lets finish() run outside it, so changes to the list while
            // activities finish don't affect this loop.
            list = new ArrayList<BaseActivity>(activities);
        }
        for (BaseActivity activity : list) {
            activity.finish();
        }
    }

    private static BaseActivity currentActivity;

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(BaseActivity currentActivity) {
        ActivityStack.currentActivity = currentActivity;
    }

    public static List<BaseActivity> getActivities() {
        return activities;
    }
}
