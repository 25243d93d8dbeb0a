// Stand-in for the ChinaPay (UnionPay) payment plugin's global settings (com.hxcr.chinapay.util.CPGlobaInfo): nothing
// to set up, since the plugin is not rebuilt.
package com.hxcr.chinapay.util;

public final class CPGlobaInfo {
    private CPGlobaInfo() {
    }

    public static void init() {
    }
}
