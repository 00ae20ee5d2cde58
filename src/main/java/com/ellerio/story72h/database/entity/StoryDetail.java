package com.ellerio.story72h.database.entity;

/**
 * A comment on a file, in table DB_COMMENT. The getter names are not the column names:
 * id is the comment id, cover the file id, updateTime the timestamp, author the user id,
 * coverUrl the wechat id, title the nickname, summary the icon, lastChapterId the user's last update,
 * score and rating the x and y position, status the icon position, content the text and sortOrder the state.
 */
public class StoryDetail {

    private Long localId;
    private String id;
    private Long cover;
    private Long updateTime;
    private Long author;
    private String coverUrl;
    private String title;
    private String summary;
    private Long lastChapterId;
    private Float score;
    private Float rating;
    private Integer status;
    private String content;
    private Integer sortOrder;

    public StoryDetail() {
    }

    public StoryDetail(Long localId, String id, Long cover, Long updateTime, Long author, String coverUrl, String title, String summary, Long lastChapterId, Float score, Float rating, Integer status, String content, Integer sortOrder) {
        this.localId = localId;
        this.id = id;
        this.cover = cover;
        this.updateTime = updateTime;
        this.author = author;
        this.coverUrl = coverUrl;
        this.title = title;
        this.summary = summary;
        this.lastChapterId = lastChapterId;
        this.score = score;
        this.rating = rating;
        this.status = status;
        this.content = content;
        this.sortOrder = sortOrder;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getCover() {
        return cover;
    }

    public void setCover(Long cover) {
        this.cover = cover;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getAuthor() {
        return author;
    }

    public void setAuthor(Long author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getLastChapterId() {
        return lastChapterId;
    }

    public void setLastChapterId(Long lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** The timestamp, as updateTime. */
    public Long getReadCount() {
        return getUpdateTime();
    }

}
