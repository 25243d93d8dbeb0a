/*
 * Gives the push alias from UserManager's sign-in state and user id.
 */
package com.sollelia.sollelia.util;

import android.content.Context;

/** The push alias of this device: the signed-in user's id ("" when nobody is signed in). */
public class PushUtils {
    public static String getAlias(Context context) {
        UserManager um = UserManager.getInstance(context);
        return um.isLogin() ? um.getUserId() : "";
    }
}
