/*
 * Holds one record of nineteen fields, each a nullable wrapper or a String, with no logic beyond
 * storing and returning values. It is filled either in one call through the full constructor or
 * field by field through the setters, and the no-argument constructor leaves every field null.
 * Nothing checks or converts values, so whatever a caller stores is handed back unchanged by the
 * matching getter.
 */
package com.ellerio.story72h.database.entity;

/**
 * A card saved on this device before or while it is sent, in table DB_LOCAL_CARD_INFO. storyId is the server file id,
 * chapterId the timestamp, url the description, startPos the expiration, endPos the publisher user id, note the nickname,
 * tag the icon, kind the favorites, style the favored count, priority the comment count, timestamp the lifetime,
 * hidden the sending flag, starred the published flag and extra the local file path.
 */
public class Annotation {

    /**
     * Null until a key is assigned, so a record can be built before it has one.
     */
    private Long id;
    private Long storyId;
    private Long chapterId;
    private String filename;
    private Long size;
    private String hash;
    private String url;
    private Long startPos;
    private Long endPos;
    private String wechatId;
    private String note;
    private String tag;
    private Integer kind;
    private Integer style;
    private Integer priority;
    private Long timestamp;
    /**
     * Boolean rather than boolean, so an unset flag is null, not false.
     */
    private Boolean hidden;
    private Boolean starred;
    private String extra;

    public Annotation() {
    }

    /**
     * Arguments are assigned in field declaration order, and many neighbours share a type:
     * storyId, chapterId, startPos and endPos are all Long, and kind, style and priority are all
     * Integer. Swapping two of them still compiles and silently stores the values in the wrong
     * fields.
     */
    public Annotation(Long id, Long storyId, Long chapterId, String filename, Long size, String hash, String url, Long startPos, Long endPos, String wechatId, String note, String tag, Integer kind, Integer style, Integer priority, Long timestamp, Boolean hidden, Boolean starred, String extra) {
        this.id = id;
        this.storyId = storyId;
        this.chapterId = chapterId;
        this.filename = filename;
        this.size = size;
        this.hash = hash;
        this.url = url;
        this.startPos = startPos;
        this.endPos = endPos;
        this.wechatId = wechatId;
        this.note = note;
        this.tag = tag;
        this.kind = kind;
        this.style = style;
        this.priority = priority;
        this.timestamp = timestamp;
        this.hidden = hidden;
        this.starred = starred;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getStartPos() {
        return startPos;
    }

    public void setStartPos(Long startPos) {
        this.startPos = startPos;
    }

    public Long getEndPos() {
        return endPos;
    }

    public void setEndPos(Long endPos) {
        this.endPos = endPos;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * kind, style and priority can each come back null, so arithmetic or comparison on them
     * unboxes the value and throws NullPointerException when it was never set.
     */
    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public Integer getStyle() {
        return style;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * May return null, so unboxing it directly, as in if (getHidden()), throws
     * NullPointerException when the flag was never set; Boolean.TRUE.equals(getHidden()) reads
     * null as false.
     */
    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Follows the same null rule as getHidden.
     */
    public Boolean getStarred() {
        return starred;
    }

    public void setStarred(Boolean starred) {
        this.starred = starred;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
