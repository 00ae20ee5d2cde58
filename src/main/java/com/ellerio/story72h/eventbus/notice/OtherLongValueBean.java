/*
 * Bean holding one nullable Long id with a plain getter and setter.
 */
package com.ellerio.story72h.eventbus.notice;

public class OtherLongValueBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
