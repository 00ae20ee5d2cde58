package com.ellerio.story72h.eventbus.common;

/**
 * 附带了userId的事件。
 */
public class UserIdEvent {
    /**
     * 用户Id（非必需，可能为null）。
     */
    public Long userId;
}
