// Stand-in for the Getui verification SDK's hash (com.getui.gysdk.util.HashUtil): MD5 as 32 hex digits.
package com.getui.gysdk.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
