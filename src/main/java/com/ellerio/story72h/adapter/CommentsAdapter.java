/*
 * Feeds a chat-style comment list to a RecyclerView from a DiscussInfo list, with an optional
 * header row at position 0. Each comment row shows either the current user's side or the other
 * user's side, plus action views chosen by the item type. Each bound row gets a touch listener
 * that records the touched comment in the owning CommentsActivity for its context menu.
 */
package com.ellerio.story72h.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.CommentsActivity;
import com.ellerio.story72h.bean.DiscussInfo;
import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.TimeUtils;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<DiscussViewHolder> {
	/**
	 * This field is cast from the constructor's Activity, so callers must pass a CommentsActivity
	 * or construction fails with ClassCastException. The touch listeners write their selection
	 * state into it.
	 */
	protected final CommentsActivity activity;
	protected final ArrayList<DiscussInfo> discussList;
	CommentListener callback;
	/** 是否存在头部, 如果存在界面中第0个位置为标题占位, 数据下标为position-1. */
	public boolean hasHeader = false;

	public CommentsAdapter(Activity activity, ArrayList<DiscussInfo> discussList, CommentListener callback) {
		this.activity = (CommentsActivity) activity;
		this.discussList = discussList;
		this.callback = callback;
	}

	@Override
	public int getItemViewType(int position) {
		// View type 0 is the header and 1 is a comment row; onCreateViewHolder and
		// DiscussViewHolder branch on these numbers.
		return hasHeader && position == 0 ? 0 : 1;
	}

	@Override
	public DiscussViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final ViewGroup itemView;
		if (viewType == 0) {
			// 头部
			itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_comment_header, null);
		} else {
			// 评论条目
			itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_comment, null);
		}
		DiscussViewHolder holder = new DiscussViewHolder(this, itemView, viewType);
		return holder;
	}

	@Override
	public void onBindViewHolder(DiscussViewHolder holder, int position) {
		// The header row only swaps its placeholder for the header text and divider.
		if (position == 0 && hasHeader) {
			holder.headerPlaceholder.setVisibility(View.INVISIBLE);
			holder.headerText.setVisibility(View.VISIBLE);
			holder.headerDivider.setVisibility(View.VISIBLE);
		} else {
			if (hasHeader) {
				// Shifts past the header so the row maps to its list item; for example, row 3
				// reads discussList index 2.
				position = position - 1;
			}

			// Only the last comment shows the bottom divider, and the divider is set both ways
			// because holders are reused.
			if (position == discussList.size() - 1)
				holder.bottomDivider.setVisibility(View.VISIBLE);
			else
				holder.bottomDivider.setVisibility(View.GONE);

			DiscussInfo discussInfo = discussList.get(position);
			Comment comment = discussInfo.getComment();
			holder.timeText.setVisibility(discussInfo.isShowTime() ? View.VISIBLE : View.GONE);
			holder.timeText.setText(TimeUtils.formatDate(comment.timestamp) + " " + TimeUtils.formatTime(comment.timestamp));

			// Resets all action views to hidden and unclickable before the type switch, so a
			// reused holder does not keep another row's state.
			holder.actionView.setClickable(false);
			holder.actionView.setVisibility(View.INVISIBLE);
			holder.deleteView.setVisibility(View.INVISIBLE);
			holder.reportView.setVisibility(View.INVISIBLE);
			if (comment.from.user_id == CurrentSession.getInstance().getUserId()) {
				// On the user's own comment, type 1 shows the delete view and type 2 makes the
				// action view clickable and shows the report view. Other types leave all three
				// hidden.
				switch (discussInfo.getType()) {
					case 1:
						holder.actionView.setVisibility(View.VISIBLE);
						holder.deleteView.setVisibility(View.VISIBLE);
						break;

					case 2:
						holder.actionView.setClickable(true);
						holder.actionView.setVisibility(View.VISIBLE);
						holder.reportView.setVisibility(View.VISIBLE);
						break;

					default:
						break;
				}
				holder.otherContainer.setVisibility(View.INVISIBLE);
				holder.otherText.setVisibility(View.GONE);

				holder.selfContainer.setVisibility(View.VISIBLE);
				holder.selfText.setVisibility(View.VISIBLE);
				// The own-side avatar comes from the current session, not from comment.from.
				ImageLoadHelper.getInstance().displayAvatar(CurrentSession.getInstance().getUserIcon(), holder.selfAvatar);
				holder.selfText.setText(comment.text);
				// A new listener is set on each bind so that it carries this row's comment.
				holder.selfText.setOnTouchListener(new CommentTextTouchListener(this, holder, comment));
			} else {
				holder.selfContainer.setVisibility(View.INVISIBLE);
				holder.selfText.setVisibility(View.GONE);

				holder.otherContainer.setVisibility(View.VISIBLE);
				holder.otherText.setVisibility(View.VISIBLE);
				ImageLoadHelper.getInstance().displayAvatar(comment.from.icon, holder.otherAvatar);
				holder.otherText.setText(comment.text);
				holder.otherNickname.setText(comment.from.nickname);
				holder.otherText.setOnTouchListener(new CommentAvatarTouchListener(this, holder, comment));
			}
		}
	}

	@Override
	public int getItemCount() {
		// Adds one extra row when the header is present.
		return hasHeader ? discussList.size() + 1 : discussList.size();
	}

}
