package com.fenlera.xiaolai.ui.message;

import android.content.Intent;

import com.fenlera.xiaolai.constant.MessageMainTab;

/**
 * The social messages opened at the 评论 tab.
 */
public class CommentMessageActivity extends SocialMessageActivity {

    @Override
    protected MessageMainTab getTab(Intent intent) {
        return MessageMainTab.COMMENT;
    }
}
