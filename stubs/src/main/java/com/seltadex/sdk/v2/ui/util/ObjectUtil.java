// Stand-in for the fund-account SDK's object helper (com.seltadex.sdk.v2.ui.util.ObjectUtil), which its copy lacks.
package com.seltadex.sdk.v2.ui.util;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean containNull(Object[] values) {
        for (Object o : values) {
            if (o == null) {
                return true;
            }
        }
        return false;
    }
}
