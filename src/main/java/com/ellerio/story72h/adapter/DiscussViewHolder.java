/*
 * Holds the views of one CommentsAdapter row and turns taps and long presses into CommentListener
 * callbacks. The constructor binds the header views for type 0 or the comment views otherwise, and
 * attaches itself as listener. The handlers map the layout position back to discussList,
 * subtracting one when the adapter has a header row.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerio.story72h.R;

import butterknife.ButterKnife;

/**
 * 评论列表ViewHolder
 */
public class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * View type 0 is the header row and binds only the header views. Any other type is a comment
     * row, and its header fields stay null.
     */
    public DiscussViewHolder(CommentsAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;
        if (viewType == 0) {
            headerPlaceholder = itemView.findViewById(R.id.comment_header_placeholder);
            headerText = (TextView) itemView.findViewById(R.id.comment_header_text);
            headerDivider = itemView.findViewById(R.id.comment_header_divider);
        } else {
            timeText = (TextView) ButterKnife.findById(itemView, R.id.comment_time);
            otherContainer = ButterKnife.findById(itemView, R.id.comment_other);
            otherAvatar = (ImageView) ButterKnife.findById(itemView, R.id.comment_other_avatar);
            otherNickname = (TextView) ButterKnife.findById(itemView, R.id.comment_other_nickname);
            otherText = (TextView) ButterKnife.findById(itemView, R.id.comment_other_text);
            selfContainer = ButterKnife.findById(itemView, R.id.comment_self);
            selfAvatar = (ImageView) ButterKnife.findById(itemView, R.id.comment_self_avatar);
            selfText = (TextView) ButterKnife.findById(itemView, R.id.comment_self_text);
            actionView = ButterKnife.findById(itemView, R.id.comment_action);
            deleteView = ButterKnife.findById(itemView, R.id.comment_sending);
            reportView = ButterKnife.findById(itemView, R.id.comment_failed);
            bottomDivider = ButterKnife.findById(itemView, R.id.divider);
        //绑定事件
            otherAvatar.setOnLongClickListener(this);
            otherAvatar.setOnClickListener(this);

            // Only the other's avatar and the action view get listeners.
            actionView.setOnClickListener(this);
        }
    }

    /**
     * CommentsAdapter supplies the callback, hasHeader and discussList that the handlers read.
     */
    final CommentsAdapter adapter;
    View headerPlaceholder;
    TextView headerText;
    View headerDivider;
    TextView timeText;
    View otherContainer;
    ImageView otherAvatar;
    TextView otherNickname;
    TextView otherText;
    View selfContainer;
    ImageView selfAvatar;
    TextView selfText;
    View bottomDivider;

    public View actionView;
    public View deleteView;
    public View reportView;

    @Override
    public void onClick(View view) {
        // One listener serves both views, so the view id chooses the callback; any other id does
        // nothing.
        if (view.getId() == R.id.comment_other_avatar) {
            // Index example: with a header, layout position 3 maps to discussList item 2; without
            // one, to item 3.
            adapter.callback.onCommentClick(adapter.hasHeader ? adapter.discussList.get(getLayoutPosition() - 1).getComment() : adapter.discussList.get(getLayoutPosition()).getComment());
        } else if (view.getId() == R.id.comment_action) {
            // This holder is passed along so the callback can use its views, such as actionView.
            adapter.callback.onReplyClick(this, adapter.hasHeader ? adapter.discussList.get(getLayoutPosition() - 1) : adapter.discussList.get(getLayoutPosition()));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Only the avatar has this long-click listener, so the id is not checked here.
        adapter.callback.onCommentLongClick(adapter.hasHeader ? adapter.discussList.get(getLayoutPosition() - 1).getComment() : adapter.discussList.get(getLayoutPosition()).getComment());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
