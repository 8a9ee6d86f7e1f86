/*
 * Event wrapping a MsgCount; the reference is final, but the object is stored as passed, not
 * copied.
 */
package com.fenlera.xiaolai.bean.event;

import com.fenlera.xiaolai.bean.MsgCount;

/**
 * 未读消息数目改变的事件
 */

public class UnreadMessageEvent {

    private final MsgCount mMsgCount;

    public UnreadMessageEvent(MsgCount msgCount) {
        mMsgCount = msgCount;
    }

    public MsgCount getMsgCount() {
        return mMsgCount;
    }
}
