/*
 * Immutable event carrying a single MessageMainTab value, fixed at construction and read through
 * the getter.
 */
package com.fenlera.xiaolai.bean.event;

import com.fenlera.xiaolai.constant.MessageMainTab;

public class MessageTabChangeEvent {

    private final MessageMainTab mMessageMainTab;

    public MessageTabChangeEvent(MessageMainTab messageMainTab) {
        mMessageMainTab = messageMainTab;
    }

    public MessageMainTab getMessageMainTab() {
        return mMessageMainTab;
    }
}
