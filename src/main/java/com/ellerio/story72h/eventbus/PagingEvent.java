package com.ellerio.story72h.eventbus;

/**
 * 分页事件类
 */
public class PagingEvent {
    //分页请求的页码
    public int page;
    //分页请求的offset
    public int offset;
    //每页的数据量
    public int pageSize = 50;
    //已存储的数量
    public int count;
    /**
     * Boxed Long, so lastId stays null until set. pageSize defaults to 50.
     */
    public Long lastId;
}
