/*
 * Two notice kinds, each holding one shared settable int that starts at 0.
 */
package com.ellerio.story72h.eventbus.notice;

public enum NoticeType {
    FAVOURANDFANS,
    SYSTEMNOTICE;

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
