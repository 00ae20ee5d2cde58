/*
 * Event carrying one user id as a primitive long, zero by default.
 */
package com.ellerio.story72h.eventbus;

/**
 * 用户ID事件类
 */
public class UserIdEvent {
    public long userId;
}
