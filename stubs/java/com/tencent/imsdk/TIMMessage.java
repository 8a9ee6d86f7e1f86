// Stand-in for the Tencent IM SDK's TIMMessage (com.tencent.imsdk; with the TIMMessageExt locator members).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong();

    private final String msgId = String.valueOf(SEQ.incrementAndGet());
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender = "";
    private boolean self;
    private long timestamp = System.currentTimeMillis() / 1000;

    void set(TIMConversation conversation, String sender, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        timestamp = System.currentTimeMillis() / 1000;
    }

    /** The same elements in a new message (the receiver's copy). */
    TIMMessage copy() {
        TIMMessage m = new TIMMessage();
        m.elems.addAll(elems);
        return m;
    }

    public int addElement(TIMElem elem) {
        // Always 0 in this stub; the SDK returns a nonzero code when it refuses an element.
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMUserProfile getSenderProfile() {
        return TIMFriendshipManager.getInstance().profile(sender, false);
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        // Fixed at ReceiveAndNotify in this stub; the SDK reports the receive option set for the
        // message's group.
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(msgId);
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return getMessageLocator().equals(locator);
    }
}
