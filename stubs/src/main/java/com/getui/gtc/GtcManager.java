// Stand-in for the Getui GTC SDK (com.getui.gtc.GtcManager), not served by any registry: the
// service is not rebuilt; init does nothing.
package com.getui.gtc;

import android.content.Context;

public final class GtcManager {
    private GtcManager() {
    }

    public static void init(Context context) {
    }
}
