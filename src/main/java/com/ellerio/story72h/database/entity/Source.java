package com.ellerio.story72h.database.entity;

/**
 * A system notice, in table DB_SYSTEM_NOTICE, keyed by its timestamp (id). title is the text, parentId the file id,
 * enabled the read flag, createTime the tag id (-1 without a tag) and url the tag name.
 */
public class Source {

    private Long id;
    private String title;
    private Long parentId;
    private Boolean enabled;
    private Long createTime;
    private String url;

    public Source() {
    }

    public Source(Long id, String title, Long parentId, Boolean enabled, Long createTime, String url) {
        this.id = id;
        this.title = title;
        this.parentId = parentId;
        this.enabled = enabled;
        this.createTime = createTime;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
