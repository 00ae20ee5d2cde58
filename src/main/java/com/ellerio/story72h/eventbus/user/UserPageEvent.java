package com.ellerio.story72h.eventbus.user;

public class UserPageEvent {
    public long userId;
    /**
     * The constructor does not set page, so it starts at 0.
     */
    public int page;

    public UserPageEvent(long userId) {
        this.userId = userId;
    }
}
