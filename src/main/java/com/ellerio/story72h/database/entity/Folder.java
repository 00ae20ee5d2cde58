/*
 * Carries one record of eight nullable fields. The record is filled through the full constructor
 * or the setters, and the getters return the values unchanged. The empty constructor leaves all
 * eight fields null.
 */
package com.ellerio.story72h.database.entity;

/**
 * A private message, in table DB_PRIVATE_MESSAGE. title is the message id, ownerId the timestamp, groupId the sender,
 * createTime the receiver, remark the text, updateTime the other party and level the status.
 */
public class Folder {

    /**
     * A nullable Long, null until assigned.
     */
    private Long id;
    private String title;
    private Long ownerId;
    private Long groupId;
    private Long createTime;
    private String remark;
    private Long updateTime;
    private Integer level;

    public Folder() {
    }

    /**
     * Parameters follow field order. title and remark are the only Strings, but ownerId, groupId,
     * createTime and updateTime are all Long, so exchanging two of them compiles and stores them
     * in the wrong fields.
     */
    public Folder(Long id, String title, Long ownerId, Long groupId, Long createTime, String remark, Long updateTime, Integer level) {
        this.id = id;
        this.title = title;
        this.ownerId = ownerId;
        this.groupId = groupId;
        this.createTime = createTime;
        this.remark = remark;
        this.updateTime = updateTime;
        this.level = level;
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

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Integer, so an unset level comes back null and unboxing it to int throws
     * NullPointerException.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

}
