/*
 * Keeps one shared list of activities so that AppExit can finish them all together. addActivity
 * first drops entries that are already finishing, so closed screens do not pile up. Entries leave
 * the list only through that sweep or through AppExit.
 */
package com.sollelia.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The open screens of the older versions, so that leaving the app closes them all. */
public class AppManager {
	private static final AppManager INSTANCE = new AppManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static AppManager getAppManager() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		// Walks backwards so that removing an entry does not shift the ones still to be checked.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isFinishing()) {
				activities.remove(i);
			}
		}
		activities.add(activity);
	}

	/** Closes every screen kept here and the one asking. */
	public void AppExit(Context context) {
		// Walks a copy so that the list is not changed while it is being iterated.
		for (Activity a : new ArrayList<Activity>(activities)) {
			if (!a.isFinishing()) {
				a.finish();
			}
		}
		activities.clear();
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
