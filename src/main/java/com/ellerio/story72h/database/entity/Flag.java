package com.ellerio.story72h.database.entity;

/**
 * A user whose favorites are counted today, in table DB_TODAY_TABLES: id is the user id and state the count.
 */
public class Flag {

    private Long id;
    private Integer state;

    public Flag() {
    }

    public Flag(Long id, Integer state) {
        this.id = id;
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

}
