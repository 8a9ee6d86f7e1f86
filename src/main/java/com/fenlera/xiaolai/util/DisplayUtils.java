package com.fenlera.xiaolai.util;

import android.util.DisplayMetrics;

public class DisplayUtils extends BaseUtils {

    private static DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Rounded to the nearest pixel, e.g. 20 dp at density 2.0 gives 40.
     */
    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * Converts a size in sp to dp, so it can be passed to a dip-based AbsoluteSizeSpan.
     */
    public static int sp2dp(float sp) {
        DisplayMetrics dm = metrics();
        return (int) (sp * dm.scaledDensity / dm.density + 0.5f);
    }
}
