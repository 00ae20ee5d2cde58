/*
 * Lists three follow states, each holding a fixed Chinese display label that getLabel returns.
 */
package com.ellerio.story72h.view;

public enum FollowState {
    addFollowing("加关注"),
    hasFollowing("已关注"),
    eachOtherFollowing("互相关注");

    private String label;

    FollowState(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
