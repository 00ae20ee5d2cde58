package com.ellerio.story72h.database.entity;

/**
 * The id of a file of the world page, in table DB_WORLD_FILE_IDS: rightId is the file id.
 */
public class IdPair2 {

    private Long id;
    private long rightId;

    public IdPair2() {
    }

    public IdPair2(Long id, long rightId) {
        this.id = id;
        this.rightId = rightId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRightId() {
        return rightId;
    }

    public void setRightId(long rightId) {
        this.rightId = rightId;
    }

}
