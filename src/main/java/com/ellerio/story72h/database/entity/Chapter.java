package com.ellerio.story72h.database.entity;

/**
 * A transfer url of a file, in table DB_FILE_TRANSFER_URL. id is the file id, index the type, title the url, storyId
 * the size, url the medium image url, fileSize its size, hash the small image url and modifyTime its size.
 */
public class Chapter {

    private long id;
    private Integer index;
    private String title;
    private Long storyId;
    private String url;
    private Long fileSize;
    private String hash;
    private Long modifyTime;

    public Chapter() {
    }

    public Chapter(long id, Integer index, String title, Long storyId, String url, Long fileSize, String hash, Long modifyTime) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.storyId = storyId;
        this.url = url;
        this.fileSize = fileSize;
        this.hash = hash;
        this.modifyTime = modifyTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getStoryId() {
        return storyId;
    }

    public void setStoryId(Long storyId) {
        this.storyId = storyId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

}
