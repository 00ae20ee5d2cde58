/*
 * Event carrying one id as a boxed Long, null until set.
 */
package com.ellerio.story72h.eventbus;

/**
 * ID事件类
 */
public class IdEvent {
    public Long id;
}
