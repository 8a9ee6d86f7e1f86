package com.fenlera.xiaolai.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for the static helpers that extend it. init must run first.
 */
public class BaseUtils {
    @SuppressLint("StaticFieldLeak")
    protected static Context context;

    public static void init(Context context) {
        BaseUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
