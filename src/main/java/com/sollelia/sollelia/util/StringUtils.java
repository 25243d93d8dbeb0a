/*
 * Static text helpers: emptiness checks, money and date formatting, an interest sum, MD5 password
 * hashing through EncryptUtils, and card number checks and masks. The money helpers go through one
 * lenient parser that turns unreadable input into zero, so they don't throw on bad text.
 */
package com.sollelia.sollelia.util;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.util.EncryptUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Text helpers of the middle version: emptiness, money and dates for display, passwords as the server takes them, masks. */
public class StringUtils {

    public static boolean isEmpty(String s) {
        // The literal text null also counts as empty.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    private static BigDecimal decimal(Object value) {
        try {
            // Commas are dropped, so "1,234.5" reads as 1234.5; null becomes the text null and,
            // like any other non-number, gives zero.
            return new BigDecimal(String.valueOf(value).replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** An amount with thousands separators and two decimals, e.g. 12,345.60. */
    public static String formatMoney(Object value) {
        // DecimalFormat rounds half-even by default, unlike formatAmount, which rounds half-up.
        return new DecimalFormat("#,##0.00").format(decimal(value));
    }

    /** An amount with two decimals, e.g. 12345.60. */
    public static String formatAmount(Object value) {
        // For example, "2.345" gives 2.35 and "abc" gives 0.00.
        return decimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A time in milliseconds (number or text) in the pattern; a text that is not a number is returned as it is. */
    public static String formatDate(Object millis, String pattern) {
        try {
            // String.valueOf followed by parseLong means only whole numbers work; a Double such as
            // 1.5E12, or null, is returned as text.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(String.valueOf(millis))));
        } catch (NumberFormatException e) {
            return String.valueOf(millis);
        }
    }

    public static String formatTime(Object millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** The interest of the amount at the yearly rate (percent) over the days, two decimals. */
    public static String calculateEarnings(String amount, String ratePercent, String days) {
        // amount × rate × days ÷ 36500 (365 days times 100 percent); for example, 10000, 5 and 365
        // give 500.00.
        return decimal(amount).multiply(decimal(ratePercent)).multiply(decimal(days))
                .divide(new BigDecimal(36500), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A password as the server takes it: its MD5 in hex. */
    public static String encrypt(String password) {
        return EncryptUtils.encryptMD5ToString(password);
    }

    public static String encryptPassword(String password) {
        return encrypt(password);
    }

    public static String encodePassword(String password) {
        return encrypt(password);
    }

    public static String encode(String password) {
        return encrypt(password);
    }

    /** An 18-character ID card number (17 digits and a digit or X). */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{17}[\\dXx]");
    }

    /** Whether a bank card number can't be shown by its last four digits (missing, short or not digits). */
    public static boolean isInvalidCardNo(String cardNo) {
        return cardNo == null || !cardNo.matches("\\d{4,}");
    }

    /** The first four and last four characters, the rest as stars. */
    public static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() <= 8) return idCard;
        // At most ten stars: 18 characters give 4 + 10 + 4, and 12 give 4 + 4 + 4; 8 or fewer are
        // returned as they are.
        return idCard.substring(0, 4) + "**********".substring(0, Math.min(10, idCard.length() - 8)) + idCard.substring(idCard.length() - 4);
    }

    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        // Hides characters 4 to 7, so "13812345678" gives "138****5678"; anything after the
        // eleventh character is kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
