package com.ellerio.story72h.eventbus.common;

/**
 * 分页参数，附带id的事件。
 */
public class PagedIdEvent {
    /**
     * id and lastId are boxed and may be null. page and offset start at 0.
     */
    public Long id;
    public Long lastId;
    public int page;
    public int offset = 0;
}
