/*
 * Returns the first text that is neither null nor empty, or an empty string when there is none or
 * the array is null.
 */
package com.fenlera.xiaolai.util;

import android.text.TextUtils;

public class MyTextUtils {
    public static CharSequence whichNotEmpty(CharSequence... texts) {
        if (texts == null) {
            return "";
        }

        for (CharSequence text : texts) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }

        return "";
    }

    public static String whichNotEmpty(String... texts) {
        // The cast sends the call to the CharSequence overload rather than back to this method.
        return whichNotEmpty((CharSequence[]) texts).toString();
    }
}
