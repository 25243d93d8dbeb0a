/*
 * Static text checks by regular expression and check digit, plus formatters for server times,
 * numbers and money. The checks other than isEmpty give false for null. The formatters mostly
 * return null or unreadable input as it was, so callers can pass server text straight in.
 */
package com.sollelia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text checks and formats of the older versions: empty, phone, e-mail, nickname, money, ID card and bank card
 * numbers, dates from the server's milliseconds, money with thousands commas, the stored password form.
 */
public class StringUtil {

	public static boolean isEmpty(String s) {
		// Blank text and the literal text "null" also count as empty.
		return s == null || s.trim().length() == 0 || "null".equals(s);
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isPhoneNm(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	public static boolean isEmail(String s) {
		return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 2 to 16 letters, digits, underscores or Chinese characters. */
	public static boolean isNick(String s) {
		return s != null && s.matches("[\\w\\u4e00-\\u9fa5]{2,16}");
	}

	/** A positive amount with at most two decimals. */
	public static boolean isMoney(String s) {
		// The pattern rules out signs, leading zeros and more than two decimals, and signum then
		// rules out zero, so "0.00" fails and "0.01" passes.
		return s != null && s.matches("(0|[1-9]\\d*)(\\.\\d{1,2})?") && new BigDecimal(s).signum() > 0;
	}

	/** An 18-digit ID card number whose check digit is right. */
	public static boolean isIDCard(String s) {
		if (s == null || !s.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Each of the first 17 digits is multiplied by its weight. The sum modulo 11 picks the
			// expected last character from "10X98765432", so a remainder of 2 requires X, in
			// either case.
			sum += (s.charAt(i) - '0') * w[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
	}

	/** A bank card number of 16 to 19 digits whose Luhn check digit is right. */
	public static boolean checkBankCard(String s) {
		if (s == null || !s.matches("\\d{16,19}")) {
			return false;
		}
		int sum = 0;
		// Going from the right, every second digit (odd k) is doubled, and 9 is taken off when the
		// result passes 9, so 7 counts as 5. The number is valid when the total is a multiple of
		// 10.
		for (int i = s.length() - 1, k = 0; i >= 0; i--, k++) {
			int d = s.charAt(i) - '0';
			if (k % 2 == 1) {
				d = d * 2 > 9 ? d * 2 - 9 : d * 2;
			}
			sum += d;
		}
		return sum % 10 == 0;
	}

	/** A time in the server's milliseconds as yyyy-MM-dd HH:mm:ss; other text is given back as it is. */
	public static String formatDate(String millis) {
		return format(millis, "yyyy-MM-dd HH:mm:ss");
	}

	/** A time in the server's milliseconds as yyyy-MM-dd. */
	public static String shortformatDate(String millis) {
		return format(millis, "yyyy-MM-dd");
	}

	private static String format(String millis, String pattern) {
		// Only text that is all digits after trimming is formatted, in the device's time zone;
		// anything else, including null, is returned unchanged.
		if (millis == null || !millis.trim().matches("\\d+")) {
			return millis;
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
	}

	/** A number with the given decimals (half up); text that is no number is given back as it is. */
	public static String formatFloatStr(String s, int scale) {
		try {
			// "2.345" at scale 2 gives "2.35", and toPlainString avoids exponent form. Null or
			// non-numeric text comes back as given.
			return new BigDecimal(s.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return s;
		}
	}

	/** The last n characters of s, the whole of a shorter s, and "" for null. */
	public static String tail(String s, int n) {
		return s == null ? "" : s.substring(Math.max(0, s.length() - n));
	}

	/** 1234567.89 as 1,234,567.89. */
	public static String addCommaToMoney(String s) {
		if (s == null) {
			return null;
		}
		int dot = s.indexOf('.');
		String whole = dot < 0 ? s : s.substring(0, dot);
		String rest = dot < 0 ? "" : s.substring(dot);
		boolean minus = whole.startsWith("-");
		if (minus) {
			whole = whole.substring(1);
		}
		StringBuilder sb = new StringBuilder(whole);
		// Commas go in from the right every three digits, and i > 0 keeps one off the front, so
		// "1234567" gets commas at 4 and then 1. The sign is taken off first so that "-123"
		// doesn't become "-,123".
		for (int i = whole.length() - 3; i > 0; i -= 3) {
			sb.insert(i, ',');
		}
		return (minus ? "-" : "") + sb + rest;
	}

	/**
	 * The form a password is stored in on the device, and back: each printable ASCII character is turned half way
	 * round the 94 of them, so applying it twice gives the text again.
	 */
	public static String encryptPassword(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			// Characters 33 to 126 move 47 places within those 94, wrapping round: 'A' (65) gives
			// 33 + (32 + 47) % 94 = 112, which is 'p'. Spaces, control characters and non-ASCII
			// characters are kept.
			sb.append(c >= 33 && c <= 126 ? (char) (33 + (c - 33 + 47) % 94) : c);
		}
		return sb.toString();
	}

	/** The MD5 of the text as hex, as the older versions send passwords. */
	public static String MD5Encode(String text) {
		return com.sollelia.sollelia.module.lib.core.util.StringUtils.MD5Encode(text);
	}

	/** An address as given when absolute, else under the server's pages. */
	public static String getImageUrlStr(String url) {
		if (url == null || url.startsWith("http")) {
			return url;
		}
		// Null and addresses starting with http come back as given; otherwise one leading slash is
		// dropped before joining.
		return Constants.XSNetWorkStaticHtmlResURL + (url.startsWith("/") ? url.substring(1) : url);
	}
}
