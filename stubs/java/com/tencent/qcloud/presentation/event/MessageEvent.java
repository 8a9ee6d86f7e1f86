// Stand-in for the Tencent IM demo's presentation module MessageEvent (com.tencent.qcloud.presentation.event): tells observers of new messages.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

public class MessageEvent extends Observable {
    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }

    /** A null message asks observers to refresh. */
    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
