package com.ellerio.story72h.eventbus.user;

public class UserPageEvent {
    public long userId;
    /**
     * The constructor does not set relation, so it starts at 0.
     */
    public int relation;

    public UserPageEvent(long userId) {
        this.userId = userId;
    }
}
