/*
 * A plain holder of sixteen nullable values with no logic or validation: the all-values
 * constructor or the setters put them in, and the getters hand them back unchanged. Unlike Story
 * and Tag2 in this package, it holds no session and loads no related lists, so a caller reads it
 * without any DAO context.
 */
package com.ellerio.story72h.database.entity;

/**
 * A user, in table DB_USER_INFO. categoryId is the user id, name the wechat id, source the device id, url the username,
 * title the nickname, author the icon, description the homepage, cover the description, content the source,
 * sortOrder the file count, pageCount the follow count, wordCount the fans count, chapterCount the relation,
 * updateTime the last update and remark the params.
 */
public class StoryRecord {

    /**
     * id, categoryId and updateTime are the three Long fields, so swapping any two of them in the
     * constructor call still compiles.
     */
    private Long id;
    private Long categoryId;
    private String name;
    private String source;
    private String url;
    private String title;
    private String author;
    private String description;
    private String cover;
    private String content;
    /**
     * The four counts are boxed Integers and stay null when unset; assigning one to an int unboxes
     * it and throws NullPointerException on null.
     */
    private Integer sortOrder;
    private Integer pageCount;
    private Integer wordCount;
    private Integer chapterCount;
    private Long updateTime;
    private String remark;

    /**
     * Leaves every field null until the setters fill it.
     */
    public StoryRecord() {
    }

    /**
     * Arguments are taken purely by position, in the same order as the fields. With nine String
     * parameters, a call that puts two strings in each other's places compiles and silently stores
     * them swapped.
     */
    public StoryRecord(Long id, Long categoryId, String name, String source, String url, String title, String author, String description, String cover, String content, Integer sortOrder, Integer pageCount, Integer wordCount, Integer chapterCount, Long updateTime, String remark) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.source = source;
        this.url = url;
        this.title = title;
        this.author = author;
        this.description = description;
        this.cover = cover;
        this.content = content;
        this.sortOrder = sortOrder;
        this.pageCount = pageCount;
        this.wordCount = wordCount;
        this.chapterCount = chapterCount;
        this.updateTime = updateTime;
        this.remark = remark;
    }

    /**
     * Getters add no defaults, so a value never set comes back as null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getWordCount() {
        return wordCount;
    }

    public void setWordCount(Integer wordCount) {
        this.wordCount = wordCount;
    }

    public Integer getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }

    /**
     * updateTime is a boxed Long like the ids and may be null, so compare or unbox it only after a
     * null check.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * remark is the last constructor argument and the last field.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
