/*
 * Event holding one primitive long id behind a getter and setter.
 */
package com.ellerio.story72h.eventbus;

public class IdLongEvent {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
