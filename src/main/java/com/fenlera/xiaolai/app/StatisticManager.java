/*
 * Forwards events and page start/end calls to MobclickAgent, using the application context from
 * MyApplication.
 */
package com.fenlera.xiaolai.app;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage statistics: events and visible periods of pages, reported through Umeng analytics.
 */
public class StatisticManager {

    public static void onStatisticEvent(String event) {
        MobclickAgent.onEvent(MyApplication.getContext(), event);
    }

    public static void onStatisticEvent(String event, String action, String label) {
        // Wraps action and label under the keys "action" and "label" and sends them as one event
        // object.
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("label", label);
        onStatisticEvent(event, map);
    }

    public static void onStatisticEvent(String event, Map<String, Object> map) {
        MobclickAgent.onEventObject(MyApplication.getContext(), event, map);
    }

    public static void onStatisticStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onStatisticEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }
}
