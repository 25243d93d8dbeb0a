/*
 * Static helpers for the screens: pattern checks on user input, amount and date formatting,
 * absolute image addresses, an input filter for amounts, and Base64 encode and decode. Most checks
 * trim first and return false on null, and several methods are plain aliases of one another.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.widget.EditText;

import com.sollelia.app.Constants;

/** Checks and formats for the text the screens read and show: phones, amounts, dates, image addresses. */
public class StringUtils {
	/**
	 * Eleven digits, starting with 1 and a second digit from 3 to 9, e.g. 13812345678.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/**
	 * No leading zeros and at most two decimals: "0.5" and "12.30" pass, while "01", ".5" and
	 * "1.234" fail.
	 */
	private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
	private static final Pattern CARD = Pattern.compile("^\\d{12,19}$");

	public static boolean isEmpty(String text) {
		// Blank text and the literal text "null" in any case, even padded as " NULL ", all count
		// as empty.
		return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
	}

	public static boolean isMobile(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}

	public static boolean isPhoneNumber(String text) {
		return isMobile(text);
	}

	public static boolean isValidPhone(String text) {
		return isMobile(text);
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isNumeric(String text) {
		// Plain digits with an optional fraction; signs, commas and a trailing dot fail.
		return text != null && text.trim().matches("\\d+(\\.\\d+)?");
	}

	/** An 18-character ID card number: 17 digits and a digit or X. */
	public static boolean isIdCard(String text) {
		return text != null && text.trim().matches("\\d{17}[\\dXx]");
	}

	/** A positive amount in yuan with at most two decimals. */
	public static boolean isValidAmount(String text) {
		// The pattern runs first, so BigDecimal only parses well-formed text; "0" and "0.00" match
		// but fail the sign check.
		return text != null && AMOUNT.matcher(text.trim()).matches() && new BigDecimal(text.trim()).signum() > 0;
	}

	public static boolean isBankCardNumber(String text) {
		// Spaces are removed, not just trimmed, so "1234 5678 9012 3456" is read as 16 digits.
		return text != null && CARD.matcher(text.replace(" ", "")).matches();
	}

	public static boolean isValidBankCardNumber(String text) {
		return isBankCardNumber(text);
	}

	/** Thousands separators and two decimals: 12345.6 -> 12,345.60. */
	public static String formatAmount(String amount) {
		return formatAmount(amount, 2);
	}

	public static String formatAmount(double amount) {
		// String.valueOf can give exponent form such as "1.0E7"; BigDecimal still reads it.
		return formatAmount(String.valueOf(amount), 2);
	}

	public static String formatAmount(String amount, int decimals) {
		// Empty or "null" text becomes "0.00", whatever number of decimals was asked for.
		if (isEmpty(amount)) {
			return "0.00";
		}
		try {
			// Commas are stripped first and extra decimals are cut, not rounded: "12345.678"
			// becomes 12345.67 and is shown as "12,345.67".
			BigDecimal value = new BigDecimal(amount.replace(",", "").trim()).setScale(decimals, RoundingMode.DOWN);
			StringBuilder pattern = new StringBuilder("#,##0");
			if (decimals > 0) {
				pattern.append('.');
				for (int i = 0; i < decimals; i++) {
					pattern.append('0');
				}
			}
			return new DecimalFormat(pattern.toString()).format(value);
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	public static String formatMoney(String amount) {
		return formatAmount(amount, 2);
	}

	public static String formatDecimal(double value, int decimals) {
		// Built from the double's exact binary value, then rounded half up; 1.005 is stored
		// slightly below itself and gives "1.00" at two places.
		return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}

	public static String formatDecimal(String value, int decimals) {
		// Non-numeric text throws NumberFormatException, and null fails on trim.
		return new BigDecimal(value.trim()).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}

	/** A yearly rate as the screens show it: 8.5 -> 8.50%. */
	public static String formatRate(String rate) {
		// Goes through formatAmount, so its cut-off and separators apply: "12.345" gives "12.34%".
		return formatAmount(rate, 2) + "%";
	}

	public static String formatDate(long millis, String pattern) {
		// A new SimpleDateFormat is made on each call and uses the device's default time zone.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	public static String formatDate(Long millis, String pattern) {
		return millis == null ? "" : formatDate(millis.longValue(), pattern);
	}

	public static String formatDate(long millis) {
		return formatDate(millis, "yyyy-MM-dd");
	}

	public static String formatDate(String millis) {
		// The text must hold whole milliseconds; anything else throws NumberFormatException from
		// parseLong.
		return isEmpty(millis) ? "" : formatDate(Long.parseLong(millis.trim()), "yyyy-MM-dd");
	}

	public static String formatDateTime(long millis) {
		return formatDate(millis, "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatDateTime(String millis) {
		return isEmpty(millis) ? "" : formatDateTime(Long.parseLong(millis.trim()));
	}

	public static String formatTime(String millis) {
		return isEmpty(millis) ? "" : formatDate(Long.parseLong(millis.trim()), "yyyy-MM-dd HH:mm");
	}

	public static String formatTime(long millis, String pattern) {
		return formatDate(millis, pattern);
	}

	public static String formatTime(String millis, String pattern) {
		return isEmpty(millis) ? "" : formatDate(Long.parseLong(millis.trim()), pattern);
	}

	/** Time left until a sale opens, in milliseconds, as the buy button shows it. */
	public static String formatLeftTime(long millis) {
		// Negative input clamps to zero, and leftover milliseconds are dropped, so 999 ms shows as
		// 00:00.
		long seconds = Math.max(0, millis / 1000);
		long hours = seconds / 3600;
		long minutes = seconds % 3600 / 60;
		long secs = seconds % 60;
		// Example: 3,725,000 ms is 1 h 2 min 5 s and takes the hours form; 65,000 ms gives "01:05"
		// plus the suffix.
		if (hours > 0) {
			return String.format(Locale.CHINA, "%d小时%02d分%02d秒后开售", hours, minutes, secs);
		}
		return String.format(Locale.CHINA, "%02d:%02d后开售", minutes, secs);
	}

	/** An image path from the server made absolute against the base address. */
	public static String getImageUrl(String path) {
		if (isEmpty(path)) {
			return "";
		}
		// Full http and https addresses pass through unchanged.
		if (path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		// One leading slash is dropped before the base is prepended: "/img/a.png" becomes the base
		// followed by "img/a.png".
		return Constants.XSBaseUrl + (path.startsWith("/") ? path.substring(1) : path);
	}

	public static String toImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String formatUrl(String path) {
		return getImageUrl(path);
	}

	/** Lets the field take an amount with at most two decimals. */
	public static void applyAmountFilter(EditText editText) {
		// setFilters replaces any filters the field already had, such as a length limit.
		editText.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// The text as it would read after the edit: the kept head, the inserted text and
				// the kept tail.
				String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
						+ dest.subSequence(dend, dest.length());
				// null accepts the edit and "" discards the inserted text. Part-typed forms such
				// as "12." and ".5" pass, while a third decimal after "12.34" is refused.
				return result.isEmpty() || result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
			}
		} });
	}

	/** Passwords as they are kept on the device and sent; {@link #decode} reads them back. */
	public static String encrypt(String text) {
		// Same output as encode: the UTF-8 bytes as Base64 without line breaks, which decode turns
		// back.
		return encode(text);
	}

	public static String encode(String text) {
		return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String decode(String text) {
		// Base64.decode throws IllegalArgumentException on text that is not valid Base64.
		return text == null ? null : new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}
}
