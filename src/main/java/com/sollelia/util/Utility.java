package com.sollelia.util;

import android.content.Context;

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
}
