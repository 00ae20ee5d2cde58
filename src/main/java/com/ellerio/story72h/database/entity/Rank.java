package com.ellerio.story72h.database.entity;

/**
 * A row of table DB_LOCAL_TMP_LIST, which nothing reads or writes yet: id is a file id.
 */
public class Rank {

    private Long id;

    public Rank() {
    }

    public Rank(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
