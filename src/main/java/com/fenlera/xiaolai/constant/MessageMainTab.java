/*
 * Defines the tabs of the message screen, each with a title and an icon drawable. allTitles
 * returns the titles as an array for a tab bar.
 */
package com.fenlera.xiaolai.constant;

import com.fenlera.xiaolai.R;

public enum MessageMainTab {

    CONVERSATION("消息", R.drawable.ic_msg_icon_msg),
    COMMENT("评论", R.drawable.ic_msg_icon_comment),
    FORWARD("转发", R.drawable.ic_msg_icon_forward),
    NOTIFICATION("通知", R.drawable.ic_msg_icon_notice),
    LIKE("点赞", R.drawable.ic_msg_icon_praise);

    private final String mTitle;
    private final int mDrawableRes;

    MessageMainTab(String title, int drawableRes) {
        this.mTitle = title;
        this.mDrawableRes = drawableRes;
    }

    /**
     * Titles come back in declaration order, so reordering the constants reorders the tabs;
     * CONVERSATION's "消息" is always at index 0.
     */
    public static String[] allTitles() {
        MessageMainTab[] values = MessageMainTab.values();
        String[] titles = new String[values.length];
        int length = values.length;
        for (int i = 0; i < length; i++) {
            titles[i] = values[i].getTitle();
        }
        return titles;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }
}
