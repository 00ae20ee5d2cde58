/*
 * IOpenType holder for one mutable user id, the only open type here keyed by a user alone and not
 * by a file.
 */
package com.ellerio.story72h.bean.open;

/**
 * 查看私信详情的参数
 */
public class PrivateMsgOpenType implements IOpenType {

    private long mUserId;

    public PrivateMsgOpenType(long userId) {
        this.mUserId = userId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

}
