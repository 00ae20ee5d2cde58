/*
 * IOpenType holder pairing a file id with a user id, both changeable after construction; it is the
 * only open type here that needs both.
 */
package com.ellerio.story72h.bean.open;

/**
 * 查看点赞详情的参数
 */
public class FavourOpenType implements IOpenType {

    private long mFileId;
    private long mUserId;

    /**
     * The file id comes first and the user id second; both are long, so swapped arguments still
     * compile.
     */
    public FavourOpenType(long fileId, long userId) {
        this.mFileId = fileId;
        this.mUserId = userId;
    }

    public long getFileId() {
        return mFileId;
    }

    public void setFileId(long fileId) {
        this.mFileId = fileId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

}
