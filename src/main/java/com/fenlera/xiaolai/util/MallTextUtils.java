/*
 * Builds a price label made of a coin image followed by the amount with two decimals. The image is
 * attached as a span over a placeholder word, so the returned text draws the image in that word's
 * place.
 */
package com.fenlera.xiaolai.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.span.ImageMarginSpan;

import java.text.DecimalFormat;

public class MallTextUtils extends BaseUtils {

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
    public static final int ICON_SIZE_12 = 0;
    public static final int ICON_SIZE_15 = 1;
    public static final int ICON_SIZE_17 = 2;

    public static CharSequence getIconText(String moneyStr, @IconSize int size) {
        int imgRes;
        // ICON_SIZE_12 and ICON_SIZE_17 select their own coin image; ICON_SIZE_15 and any other
        // value get the 15 coin.
        switch (size) {
            case ICON_SIZE_12:
                imgRes = R.drawable.mall_icon_coin_12;
                break;
            case ICON_SIZE_17:
                imgRes = R.drawable.mall_icon_coin_17;
                break;
            default:
                imgRes = R.drawable.mall_icon_coin_15;
                break;
        }

        // Empty, null and unparseable input all end up as 0, so "12.5" shows as 12.50 and "abc"
        // shows as 0.00.
        if (TextUtils.isEmpty(moneyStr)) {
            moneyStr = "0";
        }

        double val = 0;
        try {
            val = Double.parseDouble(moneyStr);
        } catch (Exception e) {
            // 无需处理
        }

        ImageMarginSpan span = new ImageMarginSpan(context, imgRes) {
            @Override
            public void onClick(View widget) {

            }
        };

        span.setMarginLeft(0);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("icon");
        // The span covers only the placeholder word added first, and the exclusive flags keep it
        // from extending over the amount appended after it.
        spannableStringBuilder.setSpan(span,0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(DECIMAL_FORMAT.format(val));
        return spannableStringBuilder;
    }

    /**
     * A member-less marker for the size parameter; it does not list the allowed values itself.
     */
    public @interface IconSize {

    }
}
