/*
 * Thin wrappers over android.util.Log; the overloads without a tag use the fixed tag "xiaolai".
 * String.valueOf turns a null message into the text "null" before it reaches Log.
 */
package com.fenlera.xiaolai.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "xiaolai";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void exception(Throwable e) {
        // Logs the full stack trace at error level under the default tag.
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
