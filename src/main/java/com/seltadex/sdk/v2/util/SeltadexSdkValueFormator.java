/*
 * Static helpers that turn numbers, dates, account numbers and weekday indexes into display text,
 * using Chinese units and labels. The format objects are built once in the static block and shared
 * by every caller. Null input to the numeric helpers mostly yields "--", and several of them also
 * treat -1985.0 as having no value. Parse failures are caught and fall back to the input, to "--"
 * or to null.
 */
package com.seltadex.sdk.v2.util;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SeltadexSdkValueFormator {

    private static NumberFormat moneyNumberFormat = null;
    private static SimpleDateFormat defaultSimpleDateTimeFormat = null;
    private static SimpleDateFormat defaultSimpleDateFormat = null;

    private static SimpleDateFormat csharpDateFormatS = null;     // yyyy-MM-dd'T'HH:mm:ss
    private static SimpleDateFormat csharpDateFormatM = null;     // yyyy-MM-dd'T'HH:mm:ss.SSS
    private static SimpleDateFormat csharpDateFormatMZ = null;    // yyyy-MM-dd'T'HH:mm:ss.SSSZ
    private static SimpleDateFormat tradeApplyDateFormat = null;
    private static SimpleDateFormat tradeApplyDateTimeFormat = null;

    public static final String STRING_NO_DISCOUNT = "无折扣";
    private static final String NULL_VALUE = "--";
    private static final String[] WeekDays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static final int TEN_THOUSAND = 10000;
    private static final int HUNDRED_MILLIONS = 100000000;

    static {
        // Always shows two decimals with grouping, so 1234.5 becomes "1,234.50".
        moneyNumberFormat = NumberFormat.getInstance(Locale.CHINA);
        moneyNumberFormat.setMaximumFractionDigits(2);
        moneyNumberFormat.setMinimumFractionDigits(2);

        tradeApplyDateTimeFormat = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.CHINA);
        tradeApplyDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

        defaultSimpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        defaultSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        csharpDateFormatS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);          // S stands for seconds
        csharpDateFormatM = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);      // M stands for milliseconds
        csharpDateFormatMZ = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);   // MZ stands for Timezone
    }

    // ==============================================
    // public static methods
    // ==============================================
    public static String toPercent(Double value, boolean asPercent, boolean showPositiveSign) {
        String percent = SeltadexSdkValueFormator.NULL_VALUE;

        // -1985.0 is handled the same as null and yields "--".
        if (value == null || value.doubleValue() == -1985.0) {
            return percent;
        }

        // With asPercent true the value is a fraction, so 0.1234 becomes "12.34%"; with false it
        // is already in percent, so 12.34 stays "12.34%".
        percent = String.format(Locale.CHINA, "%.2f%%", value * (asPercent ? 100 : 1));

        // Only values strictly above zero get "+"; zero has no sign and negatives keep the minus
        // that the format writes.
        if (showPositiveSign && value > 0) {
            percent = "+" + percent;
        }

        return percent;
    }

    public static String toPrecious(String value, int precious) {
        Double dValue = null;
        try {
            // A null or non-numeric string throws here, is caught, and leaves dValue null, which
            // the next overload turns into "--".
            dValue = Double.parseDouble(value);
        } catch (Exception ex) {

        }

        return toPrecious(dValue, precious);
    }


    public static String toPrecious(Double value, int precious) {
        if (value == null || value.doubleValue() == -1985.0) {
            return SeltadexSdkValueFormator.NULL_VALUE;
        }
        // Builds the pattern first: a precision of 3 gives "%.3f", so 2.5 becomes "2.500"; that
        // second format uses the device's default locale.
        String preciousFormat = "%%.%df";
        preciousFormat = String.format(Locale.CHINA, preciousFormat, precious);
        return String.format(preciousFormat, value);
    }

    public static String toPrecious(String value, int precious, boolean showPositiveSign) {
        Double dValue = null;
        try {
            dValue = Double.parseDouble(value);
        } catch (Exception ex) {

        }

        return toPrecious(dValue, precious, showPositiveSign);
    }


    public static String toPrecious(Double value, int precious, boolean showPositiveSign) {
        String result = SeltadexSdkValueFormator.toPrecious(value, precious);
        // The sign check uses the original number rather than the formatted text, so a null value
        // adds no sign.
        if (showPositiveSign && value != null && value > 0) {
            result = "+" + result;
        }
        return result;
    }

    /**
     * 保留原始精度的字符串值
     */
    @Deprecated
    public static String doubleToString(double value){
        // Formats with up to 12 fraction digits and the default locale's grouping.
        NumberFormat nf=NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(12);
        return nf.format(value);
    }

    public static String toDiscount(Double value, boolean asDecimal) {
        String discount = STRING_NO_DISCOUNT;
        if (value == null) {
            return discount;
        }

        // The rate is truncated to an int: with asDecimal false, 85.9 gives "85折", 80 gives "8折"
        // after dropping the trailing zero, and 100 or more gives "无折扣".
        int rate = (int) (value * (asDecimal ? 100 : 1));
        if (rate < 100) {
            if (rate % 10 == 0) {
                rate = rate / 10;
            }
            discount = String.valueOf(rate) + "折";
        }

        return discount;
    }

    public static String toAssetNumber(Double value) {
        if (value == null) {
            return NULL_VALUE;
        }

        // Values of at least 100,000,000 use the 亿 unit: 250,000,000 gives "2.50亿".
        int num1 = (int) (value / HUNDRED_MILLIONS);

        double num2 = value / HUNDRED_MILLIONS;
        if (num1 > 0) {
            return String.format(Locale.CHINA, "%.2f亿", num2);
        } else {
            num2 = ((double) value) / TEN_THOUSAND;
            // Any positive value under the 亿 threshold gets 万, so 5000 gives "0.50万"; zero and
            // negative values are printed with two plain decimals.
            return num2 > 0 ? String.format(Locale.CHINA, "%.2f万", num2) : String.format(Locale.CHINA, "%.2f", value);
        }
    }

    public static String getMultiple(Double dau, Double di) {
        // A zero divisor returns "--" instead of dividing; otherwise 5 over 2 gives "2.5".
        if (dau == null || di == null || di.equals(0d)) {
            return NULL_VALUE;
        }

        double multiple = dau / di;
        return String.format(Locale.CHINA, "%.1f", multiple);
    }

    public static String toMoney(Double value) {
        return value == null ? NULL_VALUE : moneyNumberFormat.format(value);
    }

    public static String combineCodeAndName(String code, String name) {
        // A null code or name appears as the text "null".
        return String.format("[%s] %s", code, name);
    }

    public static String toDateTimeFromUndelimed(String date, String time) {
        String dateTime = String.format("%s %s", date, time);

        try {
            // Joins an undelimited date and an HHmmss time and rewrites them with dashes and
            // colons; if parsing fails, the joined "date time" text is returned unchanged.
            dateTime = defaultSimpleDateTimeFormat.format(tradeApplyDateTimeFormat.parse(dateTime));
        } catch (Exception ex) {

        }

        return dateTime;
    }

    public static String toDateFromUndelimed(String date) {
        String result = date;
        try {
            // "99991231" is shown as "--"; a null date throws inside the try, and the method
            // returns that null.
            if (result.equals("99991231")) {
                return NULL_VALUE;
            }
            return defaultSimpleDateFormat.format(tradeApplyDateFormat.parse(date));
        } catch (Exception ex) {

        }
        return result;
    }


    public static String toMaskedBankAcco(String bankAcco, int startCharCount, int endCharCount) {
        if (bankAcco == null) {
            bankAcco = "";
        } else if (bankAcco.length() > startCharCount + endCharCount) {
            int length = bankAcco.length();
            bankAcco = String.format("%s****%s",
                    bankAcco.substring(0, startCharCount),
                    bankAcco.substring(length - endCharCount, length));
        }

        return bankAcco;
    }

    public static String toWeekDay(String weekday) {
        String day;

        try {
            int index = Integer.parseInt(weekday);
            // "1" through "7" map to Monday through Sunday; anything out of range or non-numeric
            // is returned as given.
            day = WeekDays[index - 1];
        } catch (Exception ex) {
            day = weekday;
        }

        return day;
    }

    public static String toWeekDay(int weekday) {
        String day;

        try {
            day = WeekDays[weekday - 1];
        } catch (Exception ex) {
            // An index out of range falls back to the number as text.
            day = Integer.toString(weekday);
        }

        return day;
    }

    public static Date toDate(String dateStr) {
        Date date = null;
        boolean parsed = false;

        // 首先以dateStr为带时区的时间格式"yyyy-MM-dd'T'HH:mm:ss.SSSZ"进行转换，如果过程中捕获到异常，则以下一个sdf进行转换
        try {
            // SimpleDateFormat.parse ignores trailing text, so the longest format goes first; a
            // shorter one would accept a longer string and drop its milliseconds and offset.
            date = csharpDateFormatMZ.parse(dateStr);
            parsed = true;
        } catch (Exception ex) {

        }

        if (!parsed) {
            try {
                date = csharpDateFormatM.parse(dateStr);
                parsed = true;
            } catch (Exception ex) {

            }
        }
        if (!parsed) {
            try {
                // If all three patterns fail, date stays null.
                date = csharpDateFormatS.parse(dateStr);
            } catch (Exception ex) {

            }
        }
        return date;
    }

    /**
     * 将C#格式的日期字符串转换为日期格式："yyyy-MM-dd"
     */
    public static String reformatDate(String dateStr) {
        String string = NULL_VALUE;
        // Input that toDate cannot parse yields "--".
        Date date = toDate(dateStr);

        if (date != null) {
            try {
                string = defaultSimpleDateFormat.format(date);
            } catch (Exception ex) {

            }
        }

        return string;
    }

    /**
     * 将C#格式的日期字符串转换为日期格式："yyyy-MM-dd HH:mm:ss"
     */
    public static String reformatDateTime(String dateStr) {
        String string = NULL_VALUE;
        // Input that toDate cannot parse yields "--", as in reformatDate.
        Date date = toDate(dateStr);

        if (date != null) {
            try {
                string = defaultSimpleDateTimeFormat.format(date);
            } catch (Exception ex) {

            }
        }

        return string;
    }

}
