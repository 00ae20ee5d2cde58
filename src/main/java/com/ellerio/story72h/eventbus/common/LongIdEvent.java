package com.ellerio.story72h.eventbus.common;

/**
 * 附带了id的事件。
 */
public class LongIdEvent {
    public long id = 0;
    /**
     * The constructor does not set lastUpdate, so it stays 0 unless assigned.
     */
    public long lastUpdate = 0;

    public LongIdEvent(long id) {
        this.id = id;
    }
}
