package com.ellerio.story72h.database.entity;

/**
 * The id of a hot file, in table DB_HOT_FILE_IDS. storyId is the row id and chapterId the file id.
 */
public class ReadMark {

    private Long storyId;
    private Long chapterId;

    public ReadMark() {
    }

    public ReadMark(Long storyId, Long chapterId) {
        this.storyId = storyId;
        this.chapterId = chapterId;
    }

    public Long getStoryId() {
        return storyId;
    }

    public void setStoryId(Long storyId) {
        this.storyId = storyId;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

}
