/*
 * Looks up a resource id by type and name in the calling context's own package at runtime;
 * getIdentifier gives 0 when nothing matches.
 */
package com.seltadex.sdk.v2.ui.util;

import android.content.Context;
import android.content.res.Resources;

public class ResUtil {

    public static int getResId(Context context, String type, String name) {
        Resources resources = context.getResources();
        String pkgName = context.getPackageName();
        return resources.getIdentifier(name, type, pkgName);
    }

}
