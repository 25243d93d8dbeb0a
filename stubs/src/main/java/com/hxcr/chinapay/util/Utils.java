// Stand-in for the ChinaPay (UnionPay) payment plugin's result holder (com.hxcr.chinapay.util.Utils), which no
// registry serves. The plugin and its payment server are not rebuilt: the only result it gives is "not paid".
package com.hxcr.chinapay.util;

public final class Utils {
    private static String packageName;
    private static String payResult;

    private Utils() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    /** The result of the last payment, handed out once; null when there is none. */
    public static String getPayResult() {
        String result = payResult;
        payResult = null;
        return result;
    }

    /** Set by the plugin's screen when it closes. */
    public static void setPayResult(String result) {
        payResult = result;
    }
}
