/*
 * Tracks activities in one static list that addActivity and removeActivity keep up to date, and
 * that removeAll finishes and empties.
 */
package com.fenlera.xiaolai.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities so all of them can be finished at once.
 */
public class ActivityCollections {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry.
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void removeAll() {
        // Iterates over a copy, so the list may change while activities finish. Activities already
        // finishing are skipped.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
