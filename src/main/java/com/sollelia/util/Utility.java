/*
 * Passes log and toast calls straight to MyUtil, and walks a view tree to hide the views tagged
 * for another app version.
 */
package com.sollelia.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Log and toast of the oldest version's tab screens (the same as MyUtil's). */
public class Utility {
	public static void log(String msg) {
		MyUtil.log(msg);
	}

	public static void log(String tag, String msg) {
		MyUtil.log(tag, msg);
	}

	public static void showSpecToast(Context context, String text) {
		MyUtil.showSpecToast(context, text);
	}

	/**
	 * Hides the views that a layout shared by two versions (view_home, view_more, view_register ...) tags as the other
	 * version's: android:tag "oldest" for the oldest tab app, "middleA" and "middleB" for the middle versions A and B.
	 */
	public static void hideOtherVersionsViews(View v, String otherVersion) {
		// The walk is depth-first over the whole tree, and the children of a hidden group are
		// still visited. A null or non-String tag never matches, but otherVersion itself must not
		// be null.
		if (otherVersion.equals(v.getTag())) v.setVisibility(View.GONE);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			hideOtherVersionsViews(((ViewGroup) v).getChildAt(i), otherVersion);
	}
}
