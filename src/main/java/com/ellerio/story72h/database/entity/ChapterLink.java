package com.ellerio.story72h.database.entity;

/**
 * A blocked user, in table DB_BLACK_LIST: id is the user id.
 */
public class ChapterLink {

    private Long id;

    public ChapterLink() {
    }

    public ChapterLink(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
