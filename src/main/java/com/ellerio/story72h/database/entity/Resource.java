package com.ellerio.story72h.database.entity;

/**
 * One entry of the message list (a comment on a file or a private message), in table DB_NEW_MY_MSG.
 * name is the comment or message id, createTime the sender or peer user id, type the @me or unread flag,
 * path the nickname, cover the icon, size the current user id, md5 the text, lastRead the timestamp,
 * duration the target (the file id of a comment, the peer id of a private message), enabled the read flag
 * and order the kind (1 comment, 3 private message).
 */
public class Resource {

    private Long id;
    private String name;
    private Long createTime;
    private Integer type;
    private String path;
    private String cover;
    private Long size;
    private String md5;
    private Long lastRead;
    private Long duration;
    private Boolean enabled;
    private Integer order;

    public Resource() {
    }

    public Resource(Long id, String name, Long createTime, Integer type, String path, String cover, Long size, String md5, Long lastRead, Long duration, Boolean enabled, Integer order) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
        this.type = type;
        this.path = path;
        this.cover = cover;
        this.size = size;
        this.md5 = md5;
        this.lastRead = lastRead;
        this.duration = duration;
        this.enabled = enabled;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Long getLastRead() {
        return lastRead;
    }

    public void setLastRead(Long lastRead) {
        this.lastRead = lastRead;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /** The sender or peer user id, as createTime. */
    public void setUserId(Long userId) {
        setCreateTime(userId);
    }

}
