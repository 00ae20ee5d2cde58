package com.ellerio.story72h.eventbus.common;

/**
 * All fields are primitives, so an unset event carries fileId, favored and favorites as 0.
 */
public class LongPositionEvent {
    public long fileId;
    public int favored;
    public int favorites;
}
