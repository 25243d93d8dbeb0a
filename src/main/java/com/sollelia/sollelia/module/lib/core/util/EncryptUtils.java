/*
 * Hands the hashing entirely to StringUtils.MD5Encode and adds nothing of its own.
 */
package com.sollelia.sollelia.module.lib.core.util;

/**
 * Hashes for passwords kept on the device.
 */
public class EncryptUtils {
    /** The MD5 of the text as hex. */
    public static String encryptMD5ToString(String text) {
        return StringUtils.MD5Encode(text);
    }
}
