package com.ellerio.story72h.database.entity;

/**
 * The link of a file to one of its tags, in table DB_FILE_TO_TAG. storyId is another name of fileId.
 */
public class StoryTag {

    private Long fileId;
    private Long tagId;
    private Long timestamp;

    public StoryTag() {
    }

    public StoryTag(Long fileId, Long tagId, Long timestamp) {
        this.fileId = fileId;
        this.tagId = tagId;
        this.timestamp = timestamp;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getStoryId() {
        return getFileId();
    }

    public void setStoryId(Long storyId) {
        setFileId(storyId);
    }

}
