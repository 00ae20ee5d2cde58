package com.ellerio.story72h.bean;

import com.ellerio.story72h.bean.net.Comment;

/**
 * One row of the comment chat: the comment, its state (0 received, 1 sending, 2 failed), whether
 * its time shows, and whether it is being sent again. Equal when the comment ids are equal.
 */
public class DiscussInfo {

    private Comment comment;
    private int type;
    private boolean isShowTime;
    private boolean isReSend;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public void setIsReSend(boolean isReSend) {
        this.isReSend = isReSend;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DiscussInfo && comment != null && ((DiscussInfo) o).comment != null
                && comment.comment_id != null && comment.comment_id.equals(((DiscussInfo) o).comment.comment_id);
    }

    @Override
    public int hashCode() {
        return comment == null || comment.comment_id == null ? 0 : comment.comment_id.hashCode();
    }
}
