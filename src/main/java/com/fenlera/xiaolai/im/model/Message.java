package com.fenlera.xiaolai.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * An IM message as the app shows it; MessageFactory picks the subclass by the first element.
 */
public abstract class Message {

    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * The sender's identifier; "" when the SDK has none.
     */
    public String getSender() {
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * The one line shown in the conversation list and in notifications.
     */
    public abstract String getSummary();
}
