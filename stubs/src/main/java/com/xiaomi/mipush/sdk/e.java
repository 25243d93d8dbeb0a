// Stand-in for the Xiaomi push client under the short name com.xiaomi.mipush.sdk.e that the middle
// version's code uses: b(context) = MiPushClient.getAllAlias, b(context, alias, category) = setAlias.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.List;

public final class e {
    private e() {
    }

    public static List<String> b(Context context) {
        return MiPushClient.getAllAlias(context);
    }

    public static void b(Context context, String alias, String category) {
        MiPushClient.setAlias(context, alias, category);
    }
}
