package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;

import butterknife.ButterKnife;

/**
 * 评论列表ViewHolder
 */
public class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * View type 0 is the loading row and binds only the loading views. Any other type is a comment
     * row, and its loading fields stay null.
     */
    public DiscussViewHolder(CommentsAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;
        if (viewType == 0) {
            loadingContainer = (FrameLayout) itemView.findViewById(R.id.loading_container);
            loadingText = (TextView) itemView.findViewById(R.id.loading_text);
            loadingProgress = (ProgressBar) itemView.findViewById(R.id.loading_progress);
        } else {
            avatar = (ImageView) ButterKnife.findById(itemView, R.id.comment_avatar);
            badge = (ImageView) ButterKnife.findById(itemView, R.id.comment_badge);
            name = (TextView) ButterKnife.findById(itemView, R.id.comment_name);
            time = (TextView) ButterKnife.findById(itemView, R.id.comment_time);
            replyCount = (TextView) ButterKnife.findById(itemView, R.id.comment_reply_count);
            content = (TextView) ButterKnife.findById(itemView, R.id.comment_content);
            likeArea = ButterKnife.findById(itemView, R.id.comment_like_area);
            replyArea = ButterKnife.findById(itemView, R.id.comment_reply_area);
            divider = ButterKnife.findById(itemView, R.id.divider);
            replyContainer = (RelativeLayout) ButterKnife.findById(itemView, R.id.reply_container);
            sendingProgress = (ProgressBar) ButterKnife.findById(itemView, R.id.progress_bar);
            sendingIcon = (ImageView) ButterKnife.findById(itemView, R.id.sending_error_icon);
        //绑定事件
            avatar.setOnLongClickListener(this);
            avatar.setOnClickListener(this);

            // Only the avatar and the reply container get listeners.
            replyContainer.setOnClickListener(this);
        }
    }

    final CommentsAdapter adapter;
    ImageView avatar;
    ImageView badge;
    TextView name;
    TextView time;
    TextView replyCount;
    TextView content;
    View likeArea;
    View replyArea;
    TextView loadingText;
    FrameLayout loadingContainer;
    ProgressBar loadingProgress;
    View divider;

    public RelativeLayout replyContainer;
    public ProgressBar sendingProgress;
    public ImageView sendingIcon;

    @Override
    public void onClick(View view) {
        // With a header, row 0 is the header, so one is subtracted; e.g. layout position 3 maps to
        // discussList index 2. The layout position must match the discussList order at tap time.
        if (view.getId() == R.id.comment_avatar) {
            adapter.callback.onCommentClick(adapter.hasHeader ? adapter.discussList.get(getLayoutPosition() - 1).getComment() : adapter.discussList.get(getLayoutPosition()).getComment());
        } else if (view.getId() == R.id.reply_container) {
            adapter.callback.onReplyClick(this, adapter.hasHeader ? adapter.discussList.get(getLayoutPosition() - 1) : adapter.discussList.get(getLayoutPosition()));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.callback.onCommentLongClick(adapter.hasHeader ? adapter.discussList.get(getLayoutPosition() - 1).getComment() : adapter.discussList.get(getLayoutPosition()).getComment());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
