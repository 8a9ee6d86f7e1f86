package com.fenlera.xiaolai.util;

import java.util.regex.Pattern;

/**
 * Input rules. A null text never passes.
 */
public class RegularExpressions {
    /** Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Letters and digits only; the length is checked by the callers. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]+$");
    /** Chinese characters, letters and digits, no other characters. */
    private static final Pattern CHINA = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkStringPhone(String text) {
        return matches(PHONE, text);
    }

    public static boolean checkStringPassword(String text) {
        return matches(PASSWORD, text);
    }

    public static boolean checkStringChina(String text) {
        return matches(CHINA, text);
    }

    public static boolean checkStringEmail(String text) {
        return matches(EMAIL, text);
    }

    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }
}
