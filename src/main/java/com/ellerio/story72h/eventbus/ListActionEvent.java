/*
 * Event object carrying a type code set at construction, plus optional timestamp and count fields.
 */
package com.ellerio.story72h.eventbus;

/**
 * 与列表相关的一些EventBus事件.
 */
public class ListActionEvent {

    public int type;
    public long timestamp;
    public int count;

    public ListActionEvent(int type)
    {
        this.type = type;
    }

}
