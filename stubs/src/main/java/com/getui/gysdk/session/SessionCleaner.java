// Stand-in for the Getui verification SDK's session reset (com.getui.gysdk.session.SessionCleaner).
package com.getui.gysdk.session;

import com.getui.gysdk.core.SdkConfig;

public final class SessionCleaner {
    private SessionCleaner() {
    }

    public static void clean() {
        SdkConfig.clearSession();
    }
}
