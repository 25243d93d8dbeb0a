/*
 * Returns whatever CommonApplication.getApplication gives, so code in this package reaches the
 * Application without naming that class.
 */
package com.sollelia.sollelia;

import android.app.Application;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;

/** The middle version's access to the Application; the app has one, CommonApplication. */
public class BaseApplication {
    public static Application getInstance() {
        return CommonApplication.getApplication();
    }
}
