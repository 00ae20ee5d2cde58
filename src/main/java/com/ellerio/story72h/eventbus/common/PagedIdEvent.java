package com.ellerio.story72h.eventbus.common;

/**
 * 分页参数，附带id的事件。
 */
public class PagedIdEvent {
    /**
     * fileId and localDbId are boxed and may be null. type and offset start at 0.
     */
    public Long fileId;
    public Long localDbId;
    public int type;
    public int offset = 0;
}
