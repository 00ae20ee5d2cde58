package com.ellerio.story72h.database.entity;

/**
 * A category of the world page, in table DB_CATEGORY. chapterId is the category id, url the name, path the source and
 * size the id of the cover file.
 */
public class DownloadTask {

    private Long id;
    private Long chapterId;
    private String url;
    private String path;
    private Long size;

    public DownloadTask() {
    }

    public DownloadTask(Long id, Long chapterId, String url, String path, Long size) {
        this.id = id;
        this.chapterId = chapterId;
        this.url = url;
        this.path = path;
        this.size = size;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

}
