/*
 * Event whose constructor stores its key argument, possibly null, in userId.
 */
package com.ellerio.story72h.eventbus.content.key;

public class LongKeyEvent {
    public Long userId;

    public LongKeyEvent(Long key) {
        this.userId = key;
    }
}
