/*
 * Event carrying one primitive long id, which defaults to 0.
 */
package com.ellerio.story72h.eventbus.common;

public class IdOnlyEvent {
    public long id;
}
