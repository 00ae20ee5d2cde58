package com.ellerio.story72h.eventbus;

/**
 * ID和时间事件类
 */
public class IdPairEvent {
    /**
     * Boxed Long, so id is null unless set, unlike the primitive fields.
     */
    public Long id;
    //加载页数
    public int x;
    //加载页数大小
    public int y;
    //数据加载完成时间戳
    public long time;
}
