package com.ellerio.story72h.eventbus.common;

/**
 * 无参数的事件，独自响应一个事件通知。
 */
public class TriggerEvent {
}
