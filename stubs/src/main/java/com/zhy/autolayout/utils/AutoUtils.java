// Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout.utils.AutoUtils), not served by any registry.
// autoSize would scale a view's sizes from the design screen to the device's; the layouts of this
// replacement keep the sizes as written, so it leaves the view as it is.
package com.zhy.autolayout.utils;

import android.view.View;

public final class AutoUtils {
    private AutoUtils() {
    }

    public static void autoSize(View view) {
    }
}
