/*
 * Thin forwarders to NoteUtil: show and showToast both call showSpecToast, and the three log
 * methods call NoteUtil.log.
 */
package unnamed;

import android.content.Context;

import com.sollelia.util.NoteUtil;

/** The screens' name for {@link NoteUtil}: one short toast at a time, and the log. */
public class ToastUtil {

	public static void show(Context context, String message) {
		NoteUtil.showSpecToast(context, message);
	}

	public static void showToast(Context context, String message) {
		NoteUtil.showSpecToast(context, message);
	}

	public static void showMessage(String tag, String message) {
		// A null tag is replaced by NoteUtil.TAG here and in logMessage; log passes the tag on as
		// given.
		NoteUtil.log(tag == null ? NoteUtil.TAG : tag, message);
	}

	public static void log(String tag, String message) {
		NoteUtil.log(tag, message);
	}

	public static void logMessage(String tag, String message) {
		NoteUtil.log(tag == null ? NoteUtil.TAG : tag, message);
	}
}
