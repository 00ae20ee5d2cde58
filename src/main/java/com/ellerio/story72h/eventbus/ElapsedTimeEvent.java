package com.ellerio.story72h.eventbus;

/**
 * 计时事件类
 */
public class ElapsedTimeEvent {
    //计时时间戳
    public long elapsed;
}
