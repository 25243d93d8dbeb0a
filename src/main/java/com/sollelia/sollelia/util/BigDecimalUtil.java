/*
 * Divides to ten places, rounding half up: 1 divided by 3 gives 0.3333333333. A zero divisor still
 * throws ArithmeticException.
 */
package com.sollelia.sollelia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Division that does not fail on endless decimals (10 places, half up). */
public class BigDecimalUtil {
    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        return a.divide(b, 10, RoundingMode.HALF_UP);
    }
}
