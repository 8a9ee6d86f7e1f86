package com.fenlera.xiaolai.ui.message;

import android.content.Intent;

import com.fenlera.xiaolai.constant.MessageMainTab;

/**
 * The social messages opened at the 转发 tab.
 */
public class ShareMessageActivity extends SocialMessageActivity {

    @Override
    protected MessageMainTab getTab(Intent intent) {
        return MessageMainTab.FORWARD;
    }
}
