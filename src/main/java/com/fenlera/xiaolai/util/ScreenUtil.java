/*
 * Returns the display metrics of the given context's resources, which hold screen size and
 * density.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static DisplayMetrics getScreenSize(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
