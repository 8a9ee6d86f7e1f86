/*
 * Small string helpers: integer formatting, an id check, money truncation, and two lookups that
 * map the same status codes 0 to 6 to an icon and to a message.
 */
package com.fenlera.xiaolai.util;

import android.text.TextUtils;

import com.fenlera.xiaolai.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class StringUtils {

  //数字数量格式化
  public static String formatInt(int count) {
    // The default locale decides the digits, so some locales print non-ASCII digits.
    return String.format(Locale.getDefault(), "%d", count);
  }

  //判断 id 是否有效（非空且不为 "0"）
  public static boolean isValidId(final String id) {
    // Null, "" and "0" are invalid; anything else, even " 0" or "00", counts as valid.
    if (!TextUtils.isEmpty(id) && !id.equals("0")) {
      return true;
    }
    return false;
  }

  public static String formatCoin(final String coin) {
    String coin_ = coin;
    if(TextUtils.isEmpty(coin)) {
      coin_ = "0";
    }
    // Truncates toward zero to two decimals: "12.349" gives "12.34", "-1.239" gives "-1.23", and
    // empty or null gives "0.00". Non-numeric text throws NumberFormatException.
    return new BigDecimal(coin_)
        .setScale(2, RoundingMode.DOWN).toString();
  }

  // 提示图片设置ID
  public static int ResIdInt(int status) {
    // Codes 0, 2 and 4 map to the success icon, codes 1, 3 and 5 to the fail icon, and code 6 to
    // the state icon. Any other code returns -1.
    int resId = -1;
    switch (status) {
      case 0:
        resId = R.mipmap.display_success;
        break;
      case 1:
        resId = R.mipmap.display_fail;
        break;
      case 2:
        resId = R.mipmap.display_success;
        break;
      case 3:
        resId = R.mipmap.display_fail;
        break;
      case 4:
        resId = R.mipmap.display_success;
        break;
      case 5:
        resId = R.mipmap.display_fail;
        break;
      case 6:
        resId = R.mipmap.display_state;
        break;
    }
    return resId;
  }
  // 提示语设置ID
  public static String ResultIdInt(int status) {
    // Uses the same codes as ResIdInt, and unknown codes give an empty string.
    String EndTiTle = "";
    switch (status) {
      case 0:
        EndTiTle = "评价成功";
        break;
      case 1:
        EndTiTle = "评价失败";
        break;
      case 2:
        EndTiTle = "收货成功";
        break;
      case 3:
        EndTiTle = "收货失败";
        break;
      case 4:
        EndTiTle = "支付成功";
        break;
      case 5:
        EndTiTle = "支付失败";
        break;
      case 6:
        EndTiTle = "商品状态发生变化";
        break;
    }
    return EndTiTle;
  }
}
