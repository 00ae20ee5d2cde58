package com.ellerio.story72h.eventbus;

/**
 * 同步状态事件类
 */
public class SyncStateEvent {
    //同步的开始时间
    public long startTime;
    //同步的结束时间
    public long endTime;
    //上次的同步时间
    public long lastSyncTime;
    //同步状态
    public int status;
}
