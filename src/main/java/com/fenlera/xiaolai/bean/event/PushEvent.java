package com.fenlera.xiaolai.bean.event;

/**
 * 不带数据的推送事件
 */

public class PushEvent {
}
