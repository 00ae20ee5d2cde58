package com.ellerio.story72h.bean;

/**
 * One queued report: the reported comment or private message, its text, and the file id (comment)
 * or user id (private message) it belongs to.
 */
public class ReportContentBeans {

    private Long userIdOrFileId;
    private String textContent;
    private String id;

    public Long getUserIdOrFileId() {
        return userIdOrFileId;
    }

    public void setUserIdOrFileId(Long userIdOrFileId) {
        this.userIdOrFileId = userIdOrFileId;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
