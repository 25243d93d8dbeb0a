/*
 * Starts the system chooser for a plain-text share of a link.
 */
package com.sollelia.sollelia.util;

import android.app.Activity;
import android.content.Intent;

/** Shares a link through the system's share sheet (title, text and URL; the icon is not sent). */
public class ShareUtils {
    public static void share(Activity activity, String title, String content, String url, String icon) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content + " " + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
