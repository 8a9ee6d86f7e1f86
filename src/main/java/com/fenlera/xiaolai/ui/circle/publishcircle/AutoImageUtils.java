/*
 * Gives the side length for thumbnails laid out three to a row across the screen width, plus the
 * crop scale type used for them.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.content.Context;
import android.widget.ImageView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ScreenUtil;

public class AutoImageUtils {
    public static ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    public static int getSize(Context context) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_12) * 2;
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_6) * 2;
        int size = ScreenUtil.getScreenSize(context).widthPixels - (margin + padding);
        // For example, take a 1080 px wide screen where dp_12 resolves to 36 px and dp_6 to 18 px:
        // 1080 − (72 + 36) = 972, and 972 / 3 = 324 px. Integer division drops any remainder.
        size = size / 3;
        return size;
    }
}
