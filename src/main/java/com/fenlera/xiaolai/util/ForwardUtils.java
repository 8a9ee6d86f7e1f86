/*
 * Turns forwarded-dynamic text, where each forward is written "//┫@name┣┗userId┛:content", into
 * plain "//@name:content" segments. Both public methods do the same work. They keep the text
 * before the first marker, run the regex over the input with a "┣" appended, and fill a
 * ForwardBean per match. They then append the rebuilt segments in order. showNameAndId also sets a
 * span over each "@name", either clickable or a TopicSpan.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ForwardBean;
import com.fenlera.xiaolai.widget.span.DynamicContentClickableSpan;
import com.fenlera.xiaolai.widget.span.TopicSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 转发动态解析
 */

public class ForwardUtils {
    /**
     * Group 1 is the name up to ┣ and group 2 the id inside ┗┛. Group 3 runs to the next ┫, so it
     * ends with "//" for every forward but the last, and with the appended "┣" for the last.
     */
    private static final String NAME_PATTERN = "┫([^┣]+)┣┗([^┛]+)┛:([^┫]+)";
    private static final Pattern PATTERN = Pattern.compile(NAME_PATTERN);
    private static final String SPLIT_TYPE = "//┫@";
    /**
     * Text typed at the span's start joins the span; text at its end does not.
     */
    private static final int flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

    public static SpannableStringBuilder showContent(CharSequence string) {
        ArrayList<CharSequence> builders = new ArrayList<>();
        // Only element 0 is used: the text before any marker, or the whole string when there is no
        // marker.
        String[] contents = string.toString().split(SPLIT_TYPE);
        // "hi//┫@Ann┣┗12┛:yo┣" matches with name "@Ann", id "12" and content "yo┣". The content is
        // cleaned to "yo", and the result is "hi//@Ann:yo".
        Matcher matcher = PATTERN.matcher(TextUtils.concat(string, "┣"));
        while (matcher.find()) {
            ForwardBean forwardBean = new ForwardBean();
            for (int i = 1; i < matcher.groupCount() + 1; i++) {
                forwardBean.name = matcher.group(1);
                forwardBean.userId = matcher.group(2);
                forwardBean.content = sub(matcher.group(3));
            }
            // Offsets into the rebuilt segment, from just after the two-character "//" to the end
            // of the name; "@Ann" gives 2 and 6.
            forwardBean.start = SPLIT_TYPE.substring(0, 2).length();
            forwardBean.end = TextUtils.concat(SPLIT_TYPE.substring(0, 2), forwardBean.name).length();
            CharSequence content = generateString(forwardBean);
            builders.add(content);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(contents[0]);
        for (CharSequence sequence : builders) {
            spannableStringBuilder.append(sequence);
        }
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder showNameAndId(Context context, String string, boolean isClick) {
        ArrayList<CharSequence> builders = new ArrayList<>();
        String[] contents = string.split(SPLIT_TYPE);
        Matcher matcher = PATTERN.matcher(TextUtils.concat(string, "┣"));
        while (matcher.find()) {
            ForwardBean forwardBean = new ForwardBean();
            for (int i = 1; i < matcher.groupCount() + 1; i++) {
                forwardBean.name = matcher.group(1);
                forwardBean.userId = matcher.group(2);
                forwardBean.content = sub(matcher.group(3));
                forwardBean.isClick = isClick;
            }
            forwardBean.start = SPLIT_TYPE.substring(0, 2).length();
            forwardBean.end = TextUtils.concat(SPLIT_TYPE.substring(0, 2), forwardBean.name).length();
            CharSequence content = generateString(forwardBean);

            // Clickable mode opens the user's profile on tap; otherwise a TopicSpan carrying the
            // bean is attached over the same range.
            content =isClick? getClickSpannableString(context, content, forwardBean) : getShowSpannableString(forwardBean, content);
            builders.add(content);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(contents[0]);
        for (CharSequence sequence : builders) {
            spannableStringBuilder.append(sequence);
        }
        return spannableStringBuilder;
    }

    /**
     * With a trailing "┣", every "┣" in the content is removed. With a trailing "//", those two
     * characters are cut. Otherwise the content is returned unchanged.
     */
    private static String sub(String content) {
        String result;
        if (content.endsWith("┣")) {
            result = content.replace("┣", "");
        } else if (!content.endsWith("┣") && content.endsWith(SPLIT_TYPE.substring(0, 2))) {
            result = content.substring(0, content.length() - SPLIT_TYPE.substring(0, 2).length());
        } else {
            result = content;
        }
        return result;
    }

    private static CharSequence generateString(ForwardBean forwardBean) {
        // start and end are offsets into this string.
        return TextUtils.concat(SPLIT_TYPE.substring(0, 2), forwardBean.name, ":", forwardBean.content);

    }

    private static SpannableString getShowSpannableString(ForwardBean forwardBean, CharSequence content) {
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new TopicSpan(ResUtils.getColor(R.color.common_topic_secondary), new TopicSpan.TopicObject(forwardBean.userId, "", forwardBean.name, "", forwardBean)),
                forwardBean.start,
                forwardBean.end, flag);
        return ss;
    }

    private static SpannableString getClickSpannableString(final Context context, CharSequence content, final ForwardBean forwardBean) {
        SpannableString ss = new SpannableString(content);
        // Reached only from showNameAndId with isClick true, so the span is always set there.
        if (forwardBean.isClick) {
            ss.setSpan(new DynamicContentClickableSpan() {
                           @Override
                           public void onClick(View view) {
                               UINavUtils.gotoPersonalDetailsActivity(context, forwardBean.userId);
                           }
                       }
                    ,
                    forwardBean.start, forwardBean.end, flag);
        }
        return ss;
    }
}
