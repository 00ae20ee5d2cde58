package com.ellerio.story72h.database.entity;

/**
 * A hot tag with the ids of its files, in table DB_HOT_TAG_IDS. storyId is the tag id, title the tag name and note
 * the file ids joined with "&&".
 */
public class Bookmark {

    private Long storyId;
    private String title;
    private String note;

    public Bookmark() {
    }

    public Bookmark(Long storyId, String title, String note) {
        this.storyId = storyId;
        this.title = title;
        this.note = note;
    }

    public Long getStoryId() {
        return storyId;
    }

    public void setStoryId(Long storyId) {
        this.storyId = storyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
