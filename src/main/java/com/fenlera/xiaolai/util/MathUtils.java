/*
 * Inclusive range check: between(5, 5, 10) and between(10, 5, 10) both return true.
 */
package com.fenlera.xiaolai.util;

public class MathUtils {
    public static boolean between(double val, double min, double max) {
        return val >= min && val <= max;
    }
}
