/*
 * Event for following or unfollowing a user, holding the action type and the user id as a String.
 */
package com.fenlera.xiaolai.bean.event;

/**
 * 关注或取消关注的事件
 */

public class ConcernEvent {

    private final EventType mEventType;
    private final String mUserId;

    public ConcernEvent(EventType eventType, int userId) {
        // Converts the int id with String.valueOf, so id 42 is stored as "42".
        this(eventType, String.valueOf(userId));
    }

    public ConcernEvent(EventType eventType, String userId) {
        mEventType = eventType;
        mUserId = userId;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public String getUserId() {
        // Returns "" when the String constructor was given null.
        return mUserId == null ? "" : mUserId;
    }

    public enum EventType {
        CONCERN, // 关注
        CANCEL_CONCERN // 取消关注
    }
}
