package com.ellerio.story72h.eventbus.notice;

/**
 * Every field is a reference type, so each getter returns null until its setter runs. The type is
 * distinct so EventBus routes it separately.
 */
public class MessageBean {

    private Long id;
    private String title;
    private String content;
    private Long createTime;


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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
