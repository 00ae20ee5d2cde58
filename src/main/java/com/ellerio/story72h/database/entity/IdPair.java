package com.ellerio.story72h.database.entity;

/**
 * A user the current user follows, in table DB_EACH_OTHER_LIST: fromId is the user id and toId the follow time.
 */
public class IdPair {

    private Long fromId;
    private Long toId;

    public IdPair() {
    }

    public IdPair(Long fromId, Long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    public Long getFromId() {
        return fromId;
    }

    public void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    public Long getToId() {
        return toId;
    }

    public void setToId(Long toId) {
        this.toId = toId;
    }

}
