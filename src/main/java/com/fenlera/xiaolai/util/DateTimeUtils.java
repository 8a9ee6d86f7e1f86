/*
 * Formats and parses times for display, always with the Chinese locale. formatDate, parseDate and
 * modifyPattern share one static cache of formatters keyed by pattern, so each pattern is built
 * once and reused. Failures never throw to the caller: formatting yields "", parsing yields the
 * current time. formatMessageLastTime turns a timestamp into a relative chat label, and
 * isBeforeToday compares calendar days only.
 */
package com.fenlera.xiaolai.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateTimeUtils {
    /**
     * Every formatter in this class is built with this locale, so weekday and month text follows
     * Chinese conventions whatever the device locale is.
     */
    private static final Locale sDefaultLocale = Locale.CHINA;
    /**
     * Filled lazily the first time a pattern is used and never emptied.
     */
    private static final Map<String, DateFormat> FORMAT_CACHE = new HashMap<>();
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取日期
     */
    public static Date formatDate1(long getTimeLong) {
        return new Date(getTimeLong);
    }
    /**
     * 格式化日期（时间精确到秒）
     *
     * @param ms 毫秒
     */
    public static String formatDate(long ms) {
        return formatDate(new Date(ms), DEFAULT_DATE_PATTERN);
    }
    /**
     * 获取星期
     *
     * @param ms 毫秒
     */
    public static String getWeek(long ms) {
        Date date = new Date(ms);
        // Built fresh on each call instead of going through FORMAT_CACHE; "EEE" gives the
        // abbreviated day-of-week name.
        DateFormat format = new SimpleDateFormat("EEE", getDefaultLocale());
        return format.format(date);
    }
    /**
     * 格式化日期
     *
     * @param ms 毫秒
     */
    public static String formatDate(long ms, String pattern) {
        return formatDate(new Date(ms), pattern);
    }
    public static String formatDate(Date date, String pattern) {
        try {
            DateFormat format = FORMAT_CACHE.get(pattern);
            if (format == null) {
                // An invalid pattern makes this constructor throw before the put, so a bad pattern
                // never enters the cache and the call returns "".
                format = new SimpleDateFormat(pattern, getDefaultLocale());
                FORMAT_CACHE.put(pattern, format);
            }
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 日期格式转换
     */
    public static String modifyPattern(String dateStr, String pattern10,
                                       String pattern16) {
        // Null or empty input returns "" before any formatter is created or cached.
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        DateFormat format10 = FORMAT_CACHE.get(pattern10);
        if (format10 == null) {
            format10 = new SimpleDateFormat(pattern10, sDefaultLocale);
            FORMAT_CACHE.put(pattern10, format10);
        }
        DateFormat format16 = FORMAT_CACHE.get(pattern16);
        if (format16 == null) {
            format16 = new SimpleDateFormat(pattern16, sDefaultLocale);
            FORMAT_CACHE.put(pattern16, format16);
        }
        try {
            // Parses with the source pattern, then formats with the target; e.g. "08:30:15" with
            // "HH:mm:ss" and "HH:mm" gives "08:30". A parse failure yields "".
            return format16.format(format10.parse(dateStr));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解析日期字符串（时间精确到秒）
     */
    public static Date parseDate(String dateStr) {
        return parseDate(dateStr, DEFAULT_DATE_PATTERN);
    }

    /**
     * 解析日期字符串
     */
    public static Date parseDate(String dateStr, String pattern) {
        try {
            DateFormat format = FORMAT_CACHE.get(pattern);
            if (format == null) {
                format = new SimpleDateFormat(pattern, getDefaultLocale());
                FORMAT_CACHE.put(pattern, format);
            }
            // On any failure, such as text not matching the pattern, the current time is returned
            // instead of null.
            return format.parse(dateStr);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static String formatMessageLastTime(long ms) {
        // Whole seconds elapsed, truncated. 61 s gives "1分钟前" and 3599 s gives "59分钟前". A future
        // timestamp is negative and so lands in "刚刚".
        long currentTimeMsMinusTheTimeTheMessageWasSent = (System
                .currentTimeMillis() - ms) / 1000;
        if (currentTimeMsMinusTheTimeTheMessageWasSent <= 60) {
            return "刚刚";
        } else if (currentTimeMsMinusTheTimeTheMessageWasSent < 60 * 60) {
            return currentTimeMsMinusTheTimeTheMessageWasSent / 60 + "分钟前";
        } else {
            // Past one hour the label follows calendar days, not elapsed time, so a message three
            // hours old from before midnight shows "昨天 HH:mm".
            Calendar messageTime = Calendar.getInstance();
            messageTime.setTimeInMillis(ms);
            int datemessageTime = messageTime.get(Calendar.DAY_OF_MONTH);
            int months = messageTime.get(Calendar.MONTH);
            int years = messageTime.get(Calendar.YEAR);
            Calendar calendar = Calendar.getInstance();
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // 昨天（跨月、跨年时同样适用）
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            DateFormat dateFormat;
            // Checked in order: same day shows time only, then yesterday, then same year as
            // "MM-dd", else the full "yyyy-MM-dd".
            if (datemessageTime == date && months == month && years == year) {
                dateFormat = new SimpleDateFormat("HH:mm", getDefaultLocale());
            } else if (datemessageTime == yesterday.get(Calendar.DAY_OF_MONTH)
                    && months == yesterday.get(Calendar.MONTH)
                    && years == yesterday.get(Calendar.YEAR)) {
                dateFormat = new SimpleDateFormat("昨天 HH:mm", getDefaultLocale());
            } else if (years == year) {
                dateFormat = new SimpleDateFormat("MM-dd", getDefaultLocale());
            } else {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd", getDefaultLocale());
            }
            return dateFormat.format(messageTime.getTime());
        }
    }

    /**
     * 获取默认语言环境
     */
    private static Locale getDefaultLocale() {
        return sDefaultLocale;
    }

    /**
     * 是否是之前的日期
     */
    public static boolean isBeforeToday(long ms) {
        Calendar messageTime = Calendar.getInstance();
        messageTime.setTimeInMillis(ms);
        int datemessageTime = messageTime.get(Calendar.DAY_OF_MONTH);
        int months = messageTime.get(Calendar.MONTH);
        int years = messageTime.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Compares year, then month, then day, ignoring time of day. Any time today or a later day
        // gives false; only an earlier calendar day gives true.
        if (years < year || (years == year && (months < month || (months == month && datemessageTime < date)))) {
            return true;
        }
        return false;
    }
}
