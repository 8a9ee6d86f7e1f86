package com.fenlera.xiaolai.im.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * A custom (signalling) message, such as "typing"; it is not notified and shows its description.
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return ((TIMCustomElem) message.getElement(0)).getDesc();
    }
}
