// Stand-in for the fund-account SDK's Base64 encoder (com.seltadex.sdk.v2.util.SeltadexSdkBase64Encoder): the JDK's.
package com.seltadex.sdk.v2.util;

import java.util.Base64;

public final class SeltadexSdkBase64Encoder {
    private SeltadexSdkBase64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
