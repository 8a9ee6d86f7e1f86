/*
 * Number and text formatting helpers for display. Prices get two decimals, and counts are
 * abbreviated with 万 (ten thousand) and 亿 (hundred million). Comment counts are capped at 999+,
 * and some zero counts are replaced by a word. A SpannableString can get two clickable regions
 * that open screens through UINavUtils, and company-size codes map to headcount ranges. Every
 * method is static and keeps no state.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlera.xiaolai.R;

import java.text.DecimalFormat;

public class TextNumUtils {

    public static String setTextPrice(String oldPrice) {
        // Unparseable text becomes 0.0 first, so "abc" or null is shown as "0.00" rather than
        // throwing.
        return setTextPrice(parseDouble(oldPrice));
    }

    public static double parseDouble(String test) {
        try {
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for bad text; both are caught and give 0.0.
            return Double.parseDouble(test);
        } catch (Exception e) {
            return 0.00;
        }
    }

    public static String setTextPrice(double oldPrice) {
        // Pattern 0.00 always prints two fraction digits and at least one integer digit, so 3.5
        // gives "3.50" and 0.5 gives "0.50".
        DecimalFormat df_coin = new DecimalFormat("0.00");
        return df_coin.format(oldPrice);
    }

    public static String setTextNum(long _num) {
        DecimalFormat df_coin = new DecimalFormat("#.0");
        String coins;
        // Below 10000 the plain number is printed. From 10000 the value is scaled and given one
        // decimal: 15600 becomes 1.56 and then "1.6万", and 250000000 gives "2.5亿". Pattern #.0
        // always keeps one fraction digit, so 20000 gives "2.0万".
        if (_num < 10000) {
            coins = _num + "";
        } else if (_num < 100000000) {
            coins = df_coin.format(_num / 10000.0) + "万";
        } else {
            coins = df_coin.format(_num / 100000000.0) + "亿";
        }

        return coins;
    }

    public static String setCommentNum(long _num) {
        DecimalFormat df_coin = new DecimalFormat("#.0");
        String coins;
        // Counts of 1000 or more collapse to "999+"; 999 itself is printed as is.
        if (_num < 1000) {
            coins = _num + "";
        } else {
            coins = "999+";
        }

        return coins;
    }

    public static String lifeCommentNum(int acquireLikeCount) {
        DecimalFormat df_coin = new DecimalFormat("#.0");
        String coins;
        // Zero shows the word 评论 (comment) in place of a number; other values follow the same 万/亿
        // scale as setTextNum.
        if (acquireLikeCount == 0) {
            coins = "评论";
        } else if (acquireLikeCount < 10000) {
            coins = acquireLikeCount + "";
        } else if (acquireLikeCount < 100000000) {
            coins = df_coin.format(acquireLikeCount / 10000.0) + "万";
        } else {
            coins = df_coin.format(acquireLikeCount / 100000000.0) + "亿";
        }
        return coins;
    }


    public static String lifePariseNum(int acquireLikeCount) {
        DecimalFormat df_coin = new DecimalFormat("#.0");
        String coins;
        // Same scheme as lifeCommentNum, with 赞 (like) as the zero word.
        if (acquireLikeCount == 0) {
            coins = "赞";
        } else if (acquireLikeCount < 10000) {
            coins = acquireLikeCount + "";
        } else if (acquireLikeCount < 100000000) {
            coins = df_coin.format(acquireLikeCount / 10000.0) + "万";
        } else {
            coins = df_coin.format(acquireLikeCount / 100000000.0) + "亿";
        }
        return coins;
    }

    public static String lifeShareNum(int acquireLikeCount) {
        DecimalFormat df_coin = new DecimalFormat("#.0");
        String coins;
        // Same scheme again, with 转发 (share) as the zero word.
        if (acquireLikeCount == 0) {
            coins = "转发";
        } else if (acquireLikeCount < 10000) {
            coins = acquireLikeCount + "";
        } else if (acquireLikeCount < 100000000) {
            coins = df_coin.format(acquireLikeCount / 10000.0) + "万";
        } else {
            coins = df_coin.format(acquireLikeCount / 100000000.0) + "亿";
        }
        return coins;
    }


    /**
     * Builds two clickable regions over mString from lengths alone. The first mOldString.length()
     * characters open the topic screen for mDynId. When dynId is non-empty, the rest opens the
     * detail screen for dynId. For example, a 4-character mOldString in a 10-character mString
     * gives spans [0,4) and [4,10). If mOldString is longer than mString, setSpan throws.
     */
    public static SpannableString settingString(Context context, String mDynId, String dynId, String mOldString, String mString) {
        SpannableString ss = new SpannableString(mString);
        ClickableSpan clickableSpan_model = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color._24a3ce));
                // Turns off the underline that ClickableSpan draws by default, so the link shows
                // only as colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                UINavUtils.gotoSingleTopicActivity(context, mDynId);
            }
        };
        ss.setSpan(clickableSpan_model, 0, mOldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // dynId must not be null. An empty dynId leaves the tail as plain, unclickable text.
        if (!dynId.equals("")) {
            ClickableSpan clickableSpan_content = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.common_text_color_normal));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    UINavUtils.gotoDynamicDetailV2Activity(context, dynId, "");
                }
            };
            ss.setSpan(clickableSpan_content, mOldString.length(), mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static String getCompanySize(int companyScales) {
        String companySizeText = "";
        // Codes 1 to 5 map to rising headcount ranges. Any other code, such as 0, falls back to
        // the same "20人以下" (under 20 people) as code 1.
        switch (companyScales) {
            case 1:
                companySizeText = "20人以下";
                break;
            case 2:
                companySizeText = "20-49人";
                break;
            case 3:
                companySizeText = "50-99人";
                break;
            case 4:
                companySizeText = "100-499人";
                break;
            case 5:
                companySizeText = "500人以上";
                break;
            default:
                companySizeText = "20人以下";
                break;
        }
        return companySizeText;
    }


}
