/*
 * Shows messages through one shared Toast centred on screen and can cancel it. log does nothing
 * with its arguments.
 */
package com.sollelia.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class NoteUtil {

	public static String TAG = "SolleLia";

	public static void log(String tag, String log) {
	}

    private static Toast rrdtoast = null;

    /**
     * Reusing one Toast replaces the text of a toast already showing instead of queuing another.
     * Null or empty text is ignored.
     */
    public synchronized static void showSpecToast(Context context, String showText) {
		if (!TextUtils.isEmpty(showText)) {
			if(rrdtoast == null){
				// Built from the first caller's Context and then kept in the static field.
				rrdtoast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
				rrdtoast.setGravity(Gravity.CENTER, 0, 0);
			}
			rrdtoast.setDuration(Toast.LENGTH_LONG);
			rrdtoast.setText(showText);
	        rrdtoast.show();
		}
    }

	public static void hideToast() {
		if (rrdtoast != null) {
			rrdtoast.cancel();
		}
	}
}
