/*
 * Static helpers in three groups. toDecimal turns money text into BigDecimal for formatting and
 * interest sums. The masking and formatting methods rewrite phone numbers, ids and names. The span
 * builders wrap text in spans of size, colour or boldness, placed by indexOf or by regex. isEmpty,
 * which also treats blank text and the word "null" as empty, is the shared input check. checkPhone
 * is the one method with a side effect, a toast through ToastHelper.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: money with thousands commas, interest and amounts in spans, masked phone numbers and ids,
 * input checks.
 */
public class StringUtils {
    /**
     * Eleven digits, starting with 1 and a second digit of 3 to 9. isMobileCN removes spaces
     * first, so "138 1234 5678" passes.
     */
    private static final Pattern MOBILE_CN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Either 17 digits plus a digit or X/x, or 15 digits. Only this shape is matched.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    /** Paths of the app's web pages that show the signed-in user's data. */
    private static final String[] LOGIN_URL_MARKS = {"needLogin=true", "needlogin=1"};

    public static boolean isEmpty(String str) {
        // Blank text and the literal "null" in any case count as empty, so "NULL" and "  " are
        // both empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNotNull(String str) {
        return !isEmpty(str);
    }

    private static BigDecimal toDecimal(String amount) {
        // Empty input counts as zero, while unparseable text gives null. Commas and surrounding
        // spaces are removed first, so "1,234.5" parses.
        if (isEmpty(amount)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(amount.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 1234567.8 → "1,234,567.80". Text that is not a number is returned as it is. */
    public static String addCommaToMoney(String amount) {
        return addCommaToMoney(amount, new DecimalFormat("##0.00"));
    }

    /** Formats with the given pattern's decimals and thousands commas: ("1234.5", "#.##") → "1,234.5". */
    public static String addCommaToMoney(String amount, DecimalFormat format) {
        BigDecimal value = toDecimal(amount);
        // Only unparseable text comes back unchanged; empty input is formatted as zero, for
        // example "0.00".
        if (value == null) {
            return amount;
        }
        // The caller's format is cloned so that forcing grouping and rounding does not change it.
        DecimalFormat grouped = (DecimalFormat) format.clone();
        grouped.setGroupingUsed(true);
        grouped.setGroupingSize(3);
        // HALF_UP rounds 2.345 to "2.35", where DecimalFormat's default HALF_EVEN would give
        // "2.34".
        grouped.setRoundingMode(RoundingMode.HALF_UP);
        return grouped.format(value);
    }

    /** Like {@link #addCommaToMoney(String)} with at most two decimals and no trailing zeros: "1,234.5". */
    public static String addCommaTwoMoney(String amount) {
        return addCommaToMoney(amount, new DecimalFormat("##0.##"));
    }

    public static String MD5Encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            // The UTF-8 bytes are hashed, and each digest byte becomes two lowercase hex digits,
            // giving 32 characters; the & 0xff keeps negative bytes from printing as long hex
            // values.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }

    /** "13812345678" → "138****5678". */
    public static String getProtectedMobile(String mobile) {
        // Text shorter than seven characters is returned unchanged. Longer text keeps its first
        // three and last four characters, so "1234567" becomes "123****4567".
        if (isEmpty(mobile) || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** Keeps the first and last four characters of an id number. */
    public static String getProtectedId(String id) {
        // Eight or fewer characters stay unmasked. An 18-character id keeps 4 + 4 characters and
        // gets 10 stars.
        if (isEmpty(id) || id.length() <= 8) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    /** Shows only the last character of a name: "张三" → "*三". */
    public static String withRealName(String name) {
        // Every character except the last becomes one star, so a one-character name is shown
        // unmasked.
        if (isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /** "13812345678" → "138 1234 5678". */
    public static String formatPhoneNum(String phone) {
        // Only input of exactly eleven characters is split 3-4-4; other lengths come back as
        // given.
        if (isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static boolean isMobileCN(String mobile) {
        return mobile != null && MOBILE_CN.matcher(mobile.replace(" ", "")).matches();
    }

    /** True for an 11-digit mobile number; otherwise shows the hint (or the empty hint) and returns false. */
    public static boolean checkPhone(String phone, String emptyHint) {
        // Blank input shows the caller's hint and a malformed number shows a fixed message. Both
        // toasts are shown here, so callers only need the boolean.
        if (isEmpty(phone)) {
            ToastHelper.showText(emptyHint);
            return false;
        }
        if (!isMobileCN(phone)) {
            ToastHelper.showText("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isIDCard(String id) {
        return id != null && ID_CARD.matcher(id).matches();
    }

    /** True when the page shows the user's own data, so it must be opened signed in. */
    public static boolean checkUrlNeedLogin(String url) {
        if (isEmpty(url)) {
            return false;
        }
        for (String mark : LOGIN_URL_MARKS) {
            // This is a case-sensitive substring test on the whole URL, so a mark also matches
            // inside a fragment or inside another parameter's value.
            if (url.contains(mark)) {
                return true;
            }
        }
        return false;
    }

    /** The first number in the text: "还款日12月5日" → "12". */
    public static String getNumbers(String text) {
        if (text == null) {
            return "";
        }
        // Only the first run of digits is returned, so decimals are cut: "rate 8.5%" gives "8".
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** Milliseconds left as "HH:mm:ss". */
    public static String getHourMinuteSecond(long millis) {
        // Negative time shows as 00:00:00, and hours do not wrap at 24: 90061000 ms gives
        // "25:01:01".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A time in milliseconds in the given date pattern (e.g. "yyyy年MM月dd日HH:mm开售"). */
    public static String getPresellDateStr(long millis, String pattern) {
        // A new SimpleDateFormat is built on every call and formats in the device's default time
        // zone, with Chinese names for months and days.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getPresellDateStr(Long millis, String pattern) {
        // A null time gives an empty string rather than a formatted epoch.
        return millis == null ? "" : getPresellDateStr(millis.longValue(), pattern);
    }

    /** Interest of an amount over days at a yearly rate in percent: amount × rate% × days / 365, two decimals. */
    public static String calculateInterest(String amount, String yearRate, String days) {
        BigDecimal a = toDecimal(amount);
        BigDecimal r = toDecimal(yearRate);
        BigDecimal d = toDecimal(days);
        // Unparseable input gives "0.00"; empty input counts as zero, which also ends in "0.00".
        if (a == null || r == null || d == null) {
            return "0.00";
        }
        // The rate is in percent and the year has 365 days, hence the divisor 100 × 365 = 36500;
        // the result is cut to two decimals. For 10000 at 8 for 30 days: 2400000 / 36500 =
        // 65.753…, giving "65.75".
        return a.multiply(r).multiply(d).divide(new BigDecimal("36500"), 2, RoundingMode.DOWN).toPlainString();
    }

    /** Interest of a loan repaid in equal monthly instalments (等额本息) over the given months. */
    public static String calculateInterestForDEBX(String amount, String yearRate, String months) {
        BigDecimal a = toDecimal(amount);
        BigDecimal r = toDecimal(yearRate);
        BigDecimal n = toDecimal(months);
        if (a == null || r == null || n == null || n.signum() <= 0) {
            return "0.00";
        }
        // The monthly rate i is the yearly percent / 100 / 12. The instalment is A·i·(1+i)^n /
        // ((1+i)^n − 1), and the interest is n instalments minus the principal. For 12000 at 12
        // over 12 months: i = 0.01, instalment ≈ 1066.19, interest "794.22". Fractional months are
        // cut by intValue.
        double monthRate = r.doubleValue() / 100 / 12;
        int count = n.intValue();
        // At a zero rate the formula would divide zero by zero, so "0.00" is returned, which is
        // also the interest at that rate.
        if (monthRate == 0) {
            return "0.00";
        }
        double factor = Math.pow(1 + monthRate, count);
        double instalment = a.doubleValue() * monthRate * factor / (factor - 1);
        return BigDecimal.valueOf(instalment * count - a.doubleValue()).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Interest of a subject repaid at maturity: it accrues by day (按日计息) over its term in days. */
    public static String calculateInterestForSubject(String amount, String yearRate, String days) {
        // Uses the same formula and rounding down to two decimals as calculateInterest.
        return calculateInterest(amount, yearRate, days);
    }

    /** The interest with its "%" smaller: "8.5%" → "8.5" and a 0.6 sized "%". */
    public static SpannableString formatInterest(String interest) {
        return formatInterest(interest, 0.6f);
    }

    public static SpannableString formatInterest(String interest, float ratio) {
        String text = interest == null ? "" : interest;
        SpannableString span = new SpannableString(text);
        // Every "%" gets its own span, so in "8%+1%" both signs shrink while the other characters
        // keep their size.
        for (int i = text.indexOf('%'); i >= 0; i = text.indexOf('%', i + 1)) {
            span.setSpan(new RelativeSizeSpan(ratio), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** The target inside the text scaled by the ratio. */
    public static SpannableString getSpannableStringBuilder(String text, String target, float ratio) {
        String all = text == null ? "" : text;
        SpannableString span = new SpannableString(all);
        // Only the first occurrence of the target is scaled; a missing or null target leaves the
        // text plain.
        int start = target == null ? -1 : all.indexOf(target);
        if (start >= 0) {
            span.setSpan(new RelativeSizeSpan(ratio), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** The given group of every match of the regex in the colour, with the extra styles. */
    public static SpannableStringBuilder getSpannableStringWithRegex(CharSequence text, int color, String regex, int group,
            CharacterStyle... styles) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        if (isEmpty(regex)) {
            return span;
        }
        // Group 0 colours the whole match; a higher group colours only that capture.
        Matcher matcher = Pattern.compile(regex).matcher(span);
        while (matcher.find()) {
            // start(group) is −1 when the group took no part in this match, for example an
            // optional group that did not match, so such a match is skipped.
            if (matcher.start(group) < 0) {
                continue;
            }
            span.setSpan(new ForegroundColorSpan(color), matcher.start(group), matcher.end(group), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            for (CharacterStyle style : styles) {
                // CharacterStyle.wrap gives each match its own span object. A single span instance
                // can be attached only once, and setting it again would move it to the last match.
                span.setSpan(CharacterStyle.wrap(style), matcher.start(group), matcher.end(group), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** The part from the split on (e.g. ".50" of "100.50") scaled by the ratio. */
    public static SpannableStringBuilder getSpannableSplitAfterStringBuilder(String text, String split, float ratio) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        int index = split == null ? -1 : span.toString().indexOf(split);
        if (index >= 0) {
            // Only the first occurrence counts: "1.2.3" split on "." scales ".2.3".
            span.setSpan(new RelativeSizeSpan(ratio), index, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** The part up to and with the split (e.g. "¥" of "¥100") scaled by the ratio. */
    public static SpannableStringBuilder getSpannableSplitBeforeStringBuilder(String text, String split, float ratio) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        int index = split == null ? -1 : span.toString().indexOf(split);
        if (index >= 0) {
            // The span starts at index 0, so any text before the first mark shrinks too: "ca.
            // ¥100" split on "¥" scales "ca. ¥".
            span.setSpan(new RelativeSizeSpan(ratio), 0, index + split.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Both marks (e.g. "+" and "%" of "+5%") scaled by the ratio. */
    public static SpannableStringBuilder getSpannableSplitStringBuilder(String text, String first, String second, float ratio) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        // The indices come from a String copy taken once; setting spans does not change the text,
        // so those indices stay valid.
        String all = span.toString();
        for (String mark : new String[]{first, second}) {
            if (isEmpty(mark)) {
                continue;
            }
            // The search resumes after the end of each found mark, so occurrences never overlap:
            // "%%" in "%%%" is found once.
            for (int i = all.indexOf(mark); i >= 0; i = all.indexOf(mark, i + mark.length())) {
                span.setSpan(new RelativeSizeSpan(ratio), i, i + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** The text and, on a second line, the sub text in the given size in pixels. */
    public static SpannableStringBuilder getSpannableStringBuilderCenter(String text, String subText, int subTextSizePx) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        if (!isEmpty(subText)) {
            span.append('\n');
            // start is taken after the newline, so only the sub text gets the pixel size while the
            // line break keeps the main text's size.
            int start = span.length();
            span.append(subText);
            span.setSpan(new AbsoluteSizeSpan(subTextSizePx), start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** The numbers in the text in the colour. */
    public static SpannableStringBuilder getSpannableStringWithDigitsColorBuilder(String text, int color) {
        return getSpannableStringWithDigitsColorAndRatioBuilder(text, color, 1f);
    }

    /** The numbers (with their commas) in the text in the colour, scaled by the ratio. */
    public static SpannableStringBuilder getSpannableStringWithDigitsColorAndRatioBuilder(String text, int color, float ratio) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        // A number starts with a digit, runs on through digits and commas, and may have a decimal
        // part. In "earn 1,234.56" the whole "1,234.56" is matched, and in "5, 6" the first match
        // is "5," with its comma.
        Matcher matcher = Pattern.compile("\\d[\\d,]*(\\.\\d+)?").matcher(span);
        while (matcher.find()) {
            span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ratio of exactly 1 adds no size span, so the colour-only variant leaves sizes
            // unchanged.
            if (ratio != 1f) {
                span.setSpan(new RelativeSizeSpan(ratio), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** The text with the given part in bold. */
    public static SpannableStringBuilder makeTextBold(String text, String boldPart) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        // Only the first occurrence is bolded. An empty part is skipped, since indexOf("") would
        // return 0.
        int start = isEmpty(boldPart) ? -1 : span.toString().indexOf(boldPart);
        if (start >= 0) {
            span.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
