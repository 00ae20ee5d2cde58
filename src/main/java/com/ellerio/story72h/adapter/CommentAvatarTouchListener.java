/*
 * Touch listener on another user's comment text. Each touch points the comments activity at this
 * row's text view and comment. It also enables reporting and registers that view for a context
 * menu.
 */
package com.ellerio.story72h.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ellerio.story72h.bean.net.Comment;

class CommentAvatarTouchListener implements View.OnTouchListener {
	final CommentsAdapter adapter;
	final DiscussViewHolder holder;
	final Comment comment;
	CommentAvatarTouchListener(CommentsAdapter adapter, DiscussViewHolder holder, Comment comment) {
		this.adapter = adapter;
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		adapter.activity.commentTextView = holder.otherText;
		adapter.activity.canReport = true;
		adapter.activity.registerForContextMenu(holder.otherText);
		adapter.activity.selectedComment = comment;
		// Returning false leaves the touch unconsumed, so the view's normal handling still runs,
		// including the long press that opens the context menu.
		return false;
	}
}
