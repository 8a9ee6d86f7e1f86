/*
 * Static shortcuts that resolve colors, strings, drawables, dimensions and arrays through the
 * inherited context field, plus one pure color calculation. Each resource method reads context
 * directly, so it must be non-null before the first call.
 */
package com.fenlera.xiaolai.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

public class ResUtils extends BaseUtils {
  public static int getColor(int id) {
    return ContextCompat.getColor(context, id);
  }

  public static String getString(@StringRes int resId, @NonNull Object... formatArgs) {
    return context.getString(resId, formatArgs);
  }

  public static String getString(String format, @NonNull Object... args) {
    return String.format(format, args);
  }

  public static Drawable getDrawable(int resId) {
    // Id 0 never names a resource, so it yields null without asking ContextCompat.
    if (resId == 0) {
      return null;
    }
    Drawable drawable = ContextCompat.getDrawable(context, resId);
    if (drawable != null) {
      // Bounds equal to the minimum size let callers such as TextView.setCompoundDrawables draw
      // the drawable without setting bounds themselves.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }
    return drawable;
  }

  public static String getString(@StringRes int resId) {
    return context.getString(resId);
  }

  public static float getDimens(int dimen) {
    return context.getResources().getDimension(dimen);
  }

  public static int getDimensPixelOffset(@DimenRes int dimen) {
    return context.getResources().getDimensionPixelOffset(dimen);
  }

  /**
   * Unlike getDimensPixelOffset, which truncates, this rounds and gives at least 1 pixel for any
   * nonzero size.
   */
  public static int getDimenPixelSize(int dimen) {
    return context.getResources().getDimensionPixelSize(dimen);
  }

  public static String[] getStringArray(int id) {
    return context.getResources().getStringArray(id);
  }

  public static int[] getIntArray(int id) {
    return context.getResources().getIntArray(id);
  }

  /**
   * 按 alpha 加深颜色，返回不透明颜色
   */
  public static int calculateStatusColor(int color, int alpha) {
    // Each channel is scaled by 1 - alpha/255, and the input's own alpha byte is dropped. Example:
    // 0xFF336699 with alpha 51 gives a = 0.8, so 51→41, 102→82, 153→122, and the result is
    // 0xFF29527A. Alpha 0 keeps the color, and 255 gives black.
    float a = 1 - alpha / 255f;
    int red = color >> 16 & 0xff;
    int green = color >> 8 & 0xff;
    int blue = color & 0xff;
    // Adding 0.5 before the int cast rounds to the nearest value instead of truncating.
    red = (int) (red * a + 0.5);
    green = (int) (green * a + 0.5);
    blue = (int) (blue * a + 0.5);
    return 0xff << 24 | (red << 16) | (green << 8) | blue;
  }
}
