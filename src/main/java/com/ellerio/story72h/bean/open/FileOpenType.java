/*
 * IOpenType holder for one mutable file id; it has the same shape as CommentOpenType, so only the
 * class tells the two apart.
 */
package com.ellerio.story72h.bean.open;

/**
 * 查看文件详情参数
 */
public class FileOpenType implements IOpenType {
    private long mFileId;

    public FileOpenType(long fileId) {
        this.mFileId = fileId;
    }

    public long getFileId() {
        return mFileId;
    }

    public void setFileId(long fileId) {
        this.mFileId = fileId;
    }
}
