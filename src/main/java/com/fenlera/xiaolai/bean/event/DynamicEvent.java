/*
 * Event reporting that a DynamicBean was created, updated or deleted; the bean itself is optional.
 */
package com.fenlera.xiaolai.bean.event;

import android.support.annotation.Nullable;

import com.fenlera.xiaolai.bean.DynamicBean;

/**
 * 动态发生变化的事件
 */

public class DynamicEvent {

    private final EventType mEventType;
    /**
     * Not final, because the one-argument constructor leaves it unset.
     */
    private DynamicBean mDynamic;

    public DynamicEvent(EventType eventType) {
        mEventType = eventType;
    }

    public DynamicEvent(EventType eventType, DynamicBean dynamic) {
        mEventType = eventType;
        mDynamic = dynamic;
    }

    public EventType getEventType() {
        return mEventType;
    }

    @Nullable
    public DynamicBean getDynamic() {
        return mDynamic;
    }

    public enum EventType {
        CREATE, // 创建
        UPDATE, // 更新
        DELETE // 删除
    }
}
