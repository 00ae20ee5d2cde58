package com.ellerio.story72h.eventbus.content.key;

public class LongKeyEvent {
    public Long key;

    /**
     * Boxed key, so null is accepted and stored as is.
     */
    public LongKeyEvent(Long key) {
        this.key = key;
    }
}
