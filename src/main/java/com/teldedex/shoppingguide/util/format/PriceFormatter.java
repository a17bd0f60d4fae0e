/*
 * Formats numbers for display without trailing zeros, and rounds floats to int.
 */
package com.teldedex.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * 价格、数量格式化：去掉多余的零，如 9.90 → 9.9，1200.0 → 1200
 */
public class PriceFormatter {

    public static String format(double value) {
        // toPlainString keeps 1200.0 as "1200", whereas stripTrailingZeros alone would print
        // 1.2E+3.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static int toInt(float value) {
        return Math.round(value);
    }
}
