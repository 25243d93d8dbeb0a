// Stand-in for the livedetect face engine's StringUtils (com.livedetect.utils), not served by any
// registry.
package com.livedetect.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** Not null and not empty. */
    public static boolean isNotNull(String s) {
        return s != null && !s.isEmpty();
    }
}
