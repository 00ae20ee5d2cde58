/*
 * Event with a nullable userId and a type defaulting to FLAG_REFRESH rather than FLAG_LOAD_MORE.
 */
package com.ellerio.story72h.eventbus.common;

/**
 * 附带了userId的事件。
 */
public class ListStateEvent {
    public static final int FLAG_REFRESH = 0;
    public static final int FLAG_LOAD_MORE = 1;
    /**
     * 用户Id（非必需，可能为null）。
     */
    public Long userId;
    public int type = FLAG_REFRESH;
}
