/*
 * Formats timestamps as text in the device's time zone, using Locale.CHINA for the patterns.
 */
package com.fenlera.xiaolai.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getFormatedDateTime(long time) {
        // A new formatter is built on each call, because SimpleDateFormat instances are not
        // thread-safe to share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * Message time in seconds: "HH:mm" today, "昨天" yesterday, "MM-dd" this year, else "yy-MM-dd".
     */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        // The input is in seconds, so it is multiplied by 1000: 1500 seconds becomes 1,500,000 ms.
        then.setTimeInMillis(timeStamp * 1000);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yy-MM-dd";
        } else {
            // Calendar days are compared, not 24-hour spans, so 23:59 yesterday is "昨天" a minute
            // later. A later day this year gives a negative difference and falls to MM-dd.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "HH:mm";
            } else if (days == 1) {
                return "昨天";
            } else {
                pattern = "MM-dd";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }
}
