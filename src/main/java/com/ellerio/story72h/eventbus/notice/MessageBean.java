/*
 * Plain bean holding a message: file id, nickname, text and timestamp. Every field is a boxed or
 * reference type that starts null, and each getter simply returns what its setter last stored,
 * with no checks or defaults.
 */
package com.ellerio.story72h.eventbus.notice;

public class MessageBean {

    private Long fileId;
    private String nickname;
    private String text;
    private Long timestamp;


    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
