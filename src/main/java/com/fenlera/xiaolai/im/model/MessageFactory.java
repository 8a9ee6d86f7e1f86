package com.fenlera.xiaolai.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * Wraps an IM message by the type of its first element; null for types the app does not show.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
                return new TextMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
