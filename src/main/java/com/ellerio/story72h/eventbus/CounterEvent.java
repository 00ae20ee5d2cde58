/*
 * Event holding a single int count, set and read through accessors.
 */
package com.ellerio.story72h.eventbus;

public class CounterEvent {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
