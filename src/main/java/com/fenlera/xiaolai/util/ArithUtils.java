/*
 * Goes through BigDecimal and back again, so each result is still a double.
 */
package com.fenlera.xiaolai.util;

import java.math.BigDecimal;

/**
 * Exact decimal sums and products of amounts, so 0.1 + 0.2 gives 0.3.
 */
public class ArithUtils {

    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        // For example, 1.1 * 3 gives 3.3 here rather than 3.3000000000000003.
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    public static int compareTo(double v1, double v2) {
        return decimal(v1).compareTo(decimal(v2));
    }

    /**
     * Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than its
     * binary expansion.
     */
    private static BigDecimal decimal(double v) {
        return new BigDecimal(Double.toString(v));
    }
}
