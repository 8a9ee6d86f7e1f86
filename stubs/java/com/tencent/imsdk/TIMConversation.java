// Stand-in for the Tencent IM SDK's TIMConversation (com.tencent.imsdk; with the TIMConversationExt members): one user's messages with a peer, kept in memory; a C2C message sent lands in the peer's conversation with the sender.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int readCount;
    private TIMMessageDraft draft;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, true);
    }

    /** Online messages are delivered but not stored. */
    public void sendOnlineMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        send(msg, cb, false);
    }

    private void send(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb, boolean store) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        msg.set(this, self, true);
        synchronized (this) {
            if (store) messages.add(msg);
        }
        if (store && type == TIMConversationType.C2C) {
            TIMManager.getInstance().getConversation(peer, type, self).saveMessage(msg.copy(), self, false);
        }
        TIMManager.post(() -> cb.onSuccess(msg));
    }

    /** Stores a message as if it came from sender (an imported or received message). */
    public synchronized TIMMessage saveMessage(TIMMessage msg, String sender, boolean isReaded) {
        msg.set(this, sender, sender.equals(owner));
        messages.add(msg);
        if (isReaded) readCount = messages.size();
        return msg;
    }

    /** Up to count messages older than lastMsg (or the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> page;
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : Math.max(messages.indexOf(lastMsg), 0);
            page = new ArrayList<>(messages.subList(Math.max(0, end - count), end));
        }
        Collections.reverse(page);
        TIMManager.post(() -> cb.onSuccess(page));
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getUnreadMessageNum() {
        long n = 0;
        for (int i = readCount; i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) n++;
        }
        return n;
    }

    /** Marks every message up to lastMsg (all when null) as read. */
    public void setReadMessage(TIMMessage lastMsg, final TIMCallBack cb) {
        synchronized (this) {
            int i = lastMsg == null ? -1 : messages.indexOf(lastMsg);
            readCount = Math.max(readCount, i < 0 ? messages.size() : i + 1);
        }
        if (cb != null) TIMManager.post(cb::onSuccess);
    }

    public void revokeMessage(final TIMMessage msg, final TIMCallBack cb) {
        synchronized (this) {
            if (!messages.contains(msg)) {
                TIMManager.post(() -> cb.onError(6223, "message not found"));
                return;
            }
        }
        TIMManager.post(cb::onSuccess);
    }

    public synchronized void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public synchronized TIMMessageDraft getDraft() {
        return draft;
    }

    public synchronized boolean hasDraft() {
        return draft != null;
    }
}
