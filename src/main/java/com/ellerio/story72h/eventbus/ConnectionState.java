/*
 * Two-valued connection status, either connected or disconnected.
 */
package com.ellerio.story72h.eventbus;

/**
 * 连接状态枚举类
 */
public enum ConnectionState {
    CONNECTED,
    DISCONNECTED
}
