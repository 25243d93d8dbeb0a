// Stand-in for the Getui verification SDK's log upload (com.getui.gysdk.report.LogReporter). The Getui server is not
// rebuilt: the log is kept in the SDK's store instead of uploaded.
package com.getui.gysdk.report;

import android.content.Context;

import com.getui.gysdk.storage.StorageManager;

public final class LogReporter {
    private LogReporter() {
    }

    public static void prepare() {
    }

    public static void init(Context context) {
    }

    public static void upload(StringBuffer log) {
        StorageManager.getInstance().getStore().save("log", log.toString());
        log.setLength(0);
    }
}
