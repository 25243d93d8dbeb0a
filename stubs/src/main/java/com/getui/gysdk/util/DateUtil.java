// Stand-in for the Getui verification SDK's date helper (com.getui.gysdk.util.DateUtil): today as yyyyMMdd.
package com.getui.gysdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    public static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
