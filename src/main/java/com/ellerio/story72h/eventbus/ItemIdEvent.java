/*
 * Event carrying one item id as a primitive long, zero by default.
 */
package com.ellerio.story72h.eventbus;

/**
 * Item的ID事件类
 */
public class ItemIdEvent {
    public long itemId;
}
