package com.ellerio.story72h.eventbus.notice;

/**
 * text, userId and timestamp all start null. Each getter returns null until the matching setter
 * is called.
 */
public class StatusBean {
    private String text;
    private Long    userId;
    private Long    timestamp;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
