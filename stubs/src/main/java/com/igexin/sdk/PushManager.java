// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), not served by any registry. Push
// is not rebuilt: no alias can be bound.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always false and binds nothing, unlike Getui.
     */
    public boolean bindAlias(Context context, String alias) {
        return false;
    }
}
