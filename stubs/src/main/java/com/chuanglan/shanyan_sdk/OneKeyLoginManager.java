// Stand-in for the Shanyan one-tap sign-in SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), not
// served by any registry. One-tap sign-in through the phone operator is not available here:
// openLoginAuth answers both listeners, on the main thread, with a failure code, so the app's own
// fallback runs.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public class OneKeyLoginManager {
    /** Answer code: one-tap sign-in is not available. */
    public static final int CODE_NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE = "{\"innerCode\":" + CODE_NOT_AVAILABLE
            + ",\"innerDesc\":\"one-tap sign-in is not available\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private com.chuanglan.shanyan_sdk.e.a themeConfig;
    private OneKeyLoginListener loginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(com.chuanglan.shanyan_sdk.e.a config) {
        themeConfig = config;
    }

    /**
     * finishOnSuccess and the theme from setAuthThemeConfig are ignored here, where the SDK would
     * open its sign-in page styled by that theme.
     */
    public void openLoginAuth(boolean finishOnSuccess, final OpenLoginAuthListener openListener,
                              final OneKeyLoginListener oneKeyListener) {
        loginListener = oneKeyListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openListener != null) openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
            OneKeyLoginListener l = loginListener;
            if (l != null) l.getOneKeyLoginStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
        });
    }

    /** Closes the sign-in page; none is ever open here. */
    public void finishAuthActivity() {
    }

    void removeAllListener() {
        loginListener = null;
    }
}
