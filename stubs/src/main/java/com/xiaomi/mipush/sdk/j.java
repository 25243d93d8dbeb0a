// Stand-in for the Xiaomi push client, under the short name com.xiaomi.mipush.sdk.j that the app's
// code uses: b(context, notifyId) clears that notification; b(context, alias, category) would set
// the push alias, but push is not rebuilt, so it does nothing.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;

public final class j {
    private j() {
    }

    public static void b(Context context, int notifyId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(notifyId);
    }

    public static void b(Context context, String alias, String category) {
    }
}
