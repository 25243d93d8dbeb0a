// Stand-in for the Getui verification SDK's I/O helper (com.getui.gysdk.util.IoUtil).
package com.getui.gysdk.util;

import java.io.Closeable;

public final class IoUtil {
    private IoUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
