/*
 * Forwards comment-list events from the adapter to CommentsActivity: a tap inserts a mention of
 * that comment, a long press opens its menu, and a reply tap puts the row into its waiting state
 * before asking the activity to resend.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.adapter.CommentListener;
import com.ellerio.story72h.adapter.DiscussViewHolder;
import com.ellerio.story72h.bean.DiscussInfo;
import com.ellerio.story72h.bean.net.Comment;

/**
 * 评论列表的长按回调和提及回调
 */
class CommentCallback implements CommentListener {

    final CommentsActivity activity;

    CommentCallback(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentClick(Comment comment) {
        activity.insertMention(comment);
    }

    @Override
    public void onCommentLongClick(Comment comment) {
        activity.showCommentMenu(comment);
    }

    @Override
    public void onReplyClick(final DiscussViewHolder holder, DiscussInfo item) {
        // 阻止点击事件
        holder.actionView.setClickable(false);

        // 显示加载界面
        holder.deleteView.setVisibility(View.VISIBLE);

        // 隐藏错误界面
        holder.reportView.setVisibility(View.INVISIBLE);

        // The view changes come first, so the row already shows its loading view and ignores taps
        // while resendComment runs.
        activity.resendComment(item);
    }
}
