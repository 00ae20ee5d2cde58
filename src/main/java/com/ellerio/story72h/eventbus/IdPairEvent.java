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
    //加载类型
    public int type;
    //数据加载完成时间戳
    public long time;
}
