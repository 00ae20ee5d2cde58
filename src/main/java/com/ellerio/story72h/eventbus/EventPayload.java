package com.ellerio.story72h.eventbus;

/**
 * EventBus传输类基类
 */
public class EventPayload {
    //传输信息
    public Object payload;
}
