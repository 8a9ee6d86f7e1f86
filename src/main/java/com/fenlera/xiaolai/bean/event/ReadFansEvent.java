package com.fenlera.xiaolai.bean.event;

/**
 * 不带数据的粉丝已读事件
 */

public class ReadFansEvent {
}
