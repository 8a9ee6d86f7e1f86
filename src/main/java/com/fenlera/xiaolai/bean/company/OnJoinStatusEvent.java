/*
 * Carries one JoinMessageRecord, in a public mutable field, as an event object.
 */
package com.fenlera.xiaolai.bean.company;

/**
 * Description: 加入公司的状态变化事件
 */
public class OnJoinStatusEvent {
    public JoinMessageRecord record;

    public OnJoinStatusEvent(JoinMessageRecord record) {
        this.record = record;
    }
}
