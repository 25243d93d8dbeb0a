// Stand-in for the fund-account SDK's string helper (com.seltadex.sdk.v2.ui.util.StringUtil), which its copy lacks.
package com.seltadex.sdk.v2.ui.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean containEmpty(String[] values) {
        for (String s : values) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /** Eleven digits starting with 1. */
    public static boolean isMobileNumber(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
