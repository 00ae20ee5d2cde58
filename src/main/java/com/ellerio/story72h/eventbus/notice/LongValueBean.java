/*
 * Bean wrapping one nullable Long id behind a getter and setter.
 */
package com.ellerio.story72h.eventbus.notice;

public class LongValueBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
