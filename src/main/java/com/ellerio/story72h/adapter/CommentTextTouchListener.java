/*
 * Touch listener on the current user's own comment text. Each touch stores this row's text view as
 * the activity's quote view and selects the comment. It turns reporting off and registers the view
 * for a context menu.
 */
package com.ellerio.story72h.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ellerio.story72h.bean.net.Comment;

class CommentTextTouchListener implements View.OnTouchListener {
	final CommentsAdapter adapter;
	final DiscussViewHolder holder;
	final Comment comment;
	CommentTextTouchListener(CommentsAdapter adapter, DiscussViewHolder holder, Comment comment) {
		this.adapter = adapter;
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		adapter.activity.quoteTextView = holder.selfText;
		adapter.activity.canReport = false;
		adapter.activity.registerForContextMenu(holder.selfText);
		adapter.activity.selectedComment = comment;
		// Returning false leaves the event to the view's usual touch handling, so the context menu
		// can still open.
		return false;
	}
}
