/*
 * Encodes the text's UTF-8 bytes with NO_WRAP, so the result has no line breaks; for example, "ab"
 * gives "YWI=". Null text throws.
 */
package com.sollelia.sollelia;

import java.nio.charset.StandardCharsets;

/** Base64 for the Basic authorization header of the app's requests. */
public class Base64 {

	public static String lockBase64(String text) {
		return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
	}
}
