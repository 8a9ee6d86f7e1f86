/*
 * Builds display text and navigation for dynamics that share another dynamic or a topic. Ids are
 * treated as present only when isValidId accepts them. The text builders prefix "#topic" and
 * "nickname：" to the content, substituting "发布动态" when the content is empty. They hand the result
 * to TextNumUtils.settingString, or else set clickable spans themselves that open a profile or
 * topic page.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicBean;

public class DynamicViewUtils {

    /**
     * Caps the count: 1000 becomes "999+", while 999 and below go through StringUtils.formatInt.
     */
    public static String formatNum(int num) {
        if (num > 999)
            return 999 + "+";
        else
            return StringUtils.formatInt(num);
    }

    /**
     * null, "" and "0" all count as invalid.
     */
    public static boolean isValidId(String id) {
        return !TextUtils.isEmpty(id) && !id.equals("0");
    }

    /**
     * A shared dynamic wins over a shared topic, and when neither id is valid nothing happens.
     * Only the topic path records the "Enter_Topic" statistic.
     */
    public static void navToShared(Context context, DynamicBean message) {
        if (isValidId(message.getShareDynId())) {
            UINavUtils.gotoDynamicDetailV2Activity(context,
                    message.getShareDynId(), message.getUserId());
        } else if (isValidId(message.getShareTopicId())) {
            StatisticManager.onStatisticEvent(
                    "Enter_Topic", null, "动态");
            UINavUtils.gotoSingleTopicActivity(context,
                    message.getShareTopicId());
        }
    }

    public static SpannableString getSharedDynamicContent(Context context, String nickname, String topicName, String content) {
        // From here on, content is never empty.
        if (TextUtils.isEmpty(content)) {
            content = "发布动态";
        }

        if (!TextUtils.isEmpty(topicName)) {
            content = "#" + topicName + " " + content;
        }

        if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(content)) {
            return new SpannableString(nickname);
        } else {
            // Final text is "nickname：#topic content". The nickname prefix is also passed on its
            // own to settingString, and is "" when there is no nickname.
            String fullName = nickname + "：";
            if (TextUtils.isEmpty(nickname)) {
                fullName = "";
            } else {
                content = fullName + content;
            }
            SpannableString ss = TextNumUtils.settingString(context,
                    "", "", fullName, content);
            return ss;
        }
    }

    public static CharSequence getSharedSourceDynamicContent(Context context, DynamicBean dynamicBean){
        final DynamicBean.DynamicVoBean dynamicVo = dynamicBean.getDynamicVo();
        // A missing nested dynamic, or one whose id is "0", yields "" with no spans.
        if(dynamicVo == null ||
                "0".equals(dynamicVo.getDynId())){
            return "";
        }
        // Produces "@nick:", then an optional "#title#", then the body, e.g. "@Ann:#Tea#hello".
        // Each of the two linked parts gets its own clickable span.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("@").append(dynamicVo.getNickName());
        // Covers exactly "@" plus the nickname, because the ":" is appended only after this span
        // is set.
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {

                                UINavUtils.gotoPersonalDetailsActivity(context, dynamicVo.getUserId());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);    //去除超链接的下划线
                                ds.setColor(ResUtils.getColor(R.color.common_topic_secondary));
                            }
                        },
                0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(":");
        // A topic id of "0" drops the topic part. The span starts at the current length, so it
        // includes both # marks.
        if(!"0".equals(dynamicVo.getTopicId())) {
            int start = builder.length();
            builder.append("#").append(dynamicVo.getTopicTitle()).append("#");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    StatisticManager.onStatisticEvent(
                            "Enter_Topic", null, "动态");
                    UINavUtils.gotoSingleTopicActivity(context, dynamicVo.getTopicId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);    //去除超链接的下划线
                    ds.setColor(ResUtils.getColor(R.color.common_topic_secondary));
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Empty content falls back to the same default text as the other builders.
        builder.append(TextUtils.isEmpty(dynamicVo.getContent()) ? "发布动态" : dynamicVo.getContent());
        return builder;
    }

    public static SpannableString getSharedContent(Context context, DynamicBean message) {
        // Unlike navToShared, the topic id is checked first here, so a message with both ids
        // renders as a topic. With neither, the result is null.
        if (isValidId(message.getShareTopicId())) {
            String topicName = message.getShareTopicVo().getTopicTitle();
            String content = message.getShareTopicVo().getTopicDetail();

            String fullName = "";
            if (!TextUtils.isEmpty(topicName)) {
                fullName = "#" + topicName + " ";
                content = fullName + content;
            }

            SpannableString ss = TextNumUtils.settingString(context,
                    "", "", fullName, content);
            return ss;
        } else if (isValidId(message.getShareDynId())) {
            // Same steps as getSharedDynamicContent, but nickname, content and topic are read from
            // the nested dynamic bean.
            String nickname = message.getDynamicVo().getNickName();
            String content;

            if (TextUtils.isEmpty(message.getDynamicVo().getContent())) {
                content = "发布动态";
            } else {
                content = message.getDynamicVo().getContent();
            }
            if (!TextUtils.isEmpty(message.getDynamicVo().getTopicTitle())) {
                content = "#" + message.getDynamicVo().getTopicTitle() + " "
                        + content;
            }

            if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(content)) {
                return new SpannableString(message.getDynamicVo()
                        .getNickName());
            } else {
                String fullName = nickname + "：";
                if (TextUtils.isEmpty(nickname)) {
                    fullName = "";
                } else {
                    content = fullName + content;
                }
                SpannableString ss = TextNumUtils.settingString(context,
                        "", "", fullName, content);
                return ss;
            }

        } else {
            return null;
        }
    }

    public static String getTopicTitles(DynamicBean message) {
        if (TextUtils.isEmpty(message.getTopicTitle())) {
            return "";
        } else {
            // "Tea" gives "#Tea#"; an empty title gives "".
            return "#" + message.getTopicTitle() + "#";
        }
    }
}
