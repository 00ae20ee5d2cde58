package com.ellerio.story72h.database.entity;

/**
 * A favour of a file or a new fan, in table DB_FAVOUR_AND_FANS, keyed by name (the timestamp followed by the user id).
 * authorId is the user id, createTime the timestamp, author the nickname, coverUrl the icon, lastReadTime the
 * file id (-1 for a fan), chapterCount the type (2 favour, 4 fan), finished the read flag and description the user's source.
 */
public class Novel {

    private String name;
    private Long authorId;
    private Long createTime;
    private String author;
    private String coverUrl;
    private Long lastReadTime;
    private Integer chapterCount;
    private Boolean finished;
    private String description;

    public Novel() {
    }

    public Novel(String name, Long authorId, Long createTime, String author, String coverUrl, Long lastReadTime, Integer chapterCount, Boolean finished, String description) {
        this.name = name;
        this.authorId = authorId;
        this.createTime = createTime;
        this.author = author;
        this.coverUrl = coverUrl;
        this.lastReadTime = lastReadTime;
        this.chapterCount = chapterCount;
        this.finished = finished;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Long getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(Long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public Integer getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The user id, as authorId. */
    public Long getUpdateTime() {
        return getAuthorId();
    }

}
