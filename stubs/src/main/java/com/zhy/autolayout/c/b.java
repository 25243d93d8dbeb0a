// Stand-in for AutoLayout's AutoUtils under the short name com.zhy.autolayout.c.b that the older code
// uses: e(view) is autoSize, which leaves the view's sizes as written (see utils.AutoUtils).
package com.zhy.autolayout.c;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

public final class b {
    private b() {
    }

    public static void e(View view) {
        AutoUtils.autoSize(view);
    }
}
