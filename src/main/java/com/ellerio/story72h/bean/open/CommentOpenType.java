/*
 * IOpenType holder for one mutable file id, serializable through IOpenType so it can be passed
 * whole to the page being opened.
 */
package com.ellerio.story72h.bean.open;

/**
 * 查看评论详情的参数
 */
public class CommentOpenType implements IOpenType {

    private long mFileId;

    public CommentOpenType(long fileId) {
        this.mFileId = fileId;
    }

    public long getFileId() {
        return mFileId;
    }

    public void setFileId(long fileId) {
        this.mFileId = fileId;
    }

}
