/*
 * Callbacks from comment rows: a reply tap with the holder and discussion item, and a long press
 * or tap on a comment.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.bean.DiscussInfo;
import com.ellerio.story72h.bean.net.Comment;

/**
 * 评论列表回调接口
 */
public interface CommentListener {
    void onReplyClick(DiscussViewHolder holder, DiscussInfo info);

    void onCommentLongClick(Comment comment);

    void onCommentClick(Comment comment);
}
