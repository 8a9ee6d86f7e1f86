package com.fenlera.xiaolai.app;

import com.fenlera.xiaolai.util.LogUtils;

import java.util.Map;

/**
 * Usage statistics: events and visible periods of pages. The analytics service is the host's, so
 * they are only written to the log here.
 */
public class StatisticManager {
    private static final String TAG = "Statistic";

    public static void onStatisticEvent(String event) {
        LogUtils.d(TAG, event);
    }

    public static void onStatisticEvent(String event, String action, String label) {
        LogUtils.d(TAG, event + " action=" + action + " label=" + label);
    }

    public static void onStatisticEvent(String event, Map<String, Object> map) {
        LogUtils.d(TAG, event + " " + map);
    }

    public static void onStatisticStart(String page) {
        LogUtils.d(TAG, "start " + page);
    }

    public static void onStatisticEnd(String page) {
        LogUtils.d(TAG, "end " + page);
    }
}
