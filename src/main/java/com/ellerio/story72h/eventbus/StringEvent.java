/*
 * Event carrying a single string value, null until set.
 */
package com.ellerio.story72h.eventbus;

/**
 * 字符串类事件类
 */
public class StringEvent {
    public String value;
}
