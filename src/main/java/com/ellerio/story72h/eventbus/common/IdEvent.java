/*
 * Event carrying one boxed id, which stays null unless set.
 */
package com.ellerio.story72h.eventbus.common;

public class IdEvent {
    public Long id;
}
