package com.ellerio.story72h.eventbus.common;

/**
 * All fields are primitives, so an unset event carries id, offset and position as 0.
 */
public class LongPositionEvent {
    public long id;
    public int offset;
    public int position;
}
