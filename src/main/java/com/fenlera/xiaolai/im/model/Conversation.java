package com.fenlera.xiaolai.im.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

/**
 * One row of the conversation list: the peer (identify), the last message, its time (seconds) and
 * the unread count of the IM conversation.
 */
public class Conversation implements Comparable<Conversation> {

    private final TIMConversation conversation;

    public Conversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getIdentify() {
        return conversation.getPeer();
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    /**
     * The identify; the adapter shows the peer's profile name instead when it has the profile.
     */
    public String getName() {
        return getIdentify();
    }

    /**
     * None of its own: the adapter shows the peer's profile photo, else the placeholder.
     */
    public String getAvatar() {
        return null;
    }

    public String getLastMessageSummary() {
        Message message = MessageFactory.getMessage(conversation.getLastMsg());
        return message == null ? "" : message.getSummary();
    }

    public long getLastMessageTime() {
        TIMMessage last = conversation.getLastMsg();
        return last == null ? 0 : last.timestamp();
    }

    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    /**
     * Newest last message first.
     */
    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }
}
