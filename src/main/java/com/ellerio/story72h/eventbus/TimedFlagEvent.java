package com.ellerio.story72h.eventbus;

/**
 * 计时标志事件类
 */
public class TimedFlagEvent {
    //标志位
    public boolean enabled;
    //时间戳
    public long timestamp;
}
