package com.ellerio.story72h.eventbus;

/**
 * 分页事件类
 */
public class PagingEvent {
    //分页请求的页码
    public int page;
    //用户类型（1为Instagram用户）
    public int userType;
    //每页的数据量
    public int pageSize = 50;
    //列表类型（2关注，1粉丝）
    public int listType;
    /**
     * Boxed Long, so userId stays null until set. pageSize defaults to 50.
     */
    public Long userId;
}
