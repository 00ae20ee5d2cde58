/*
 * Opens the tapped user's home page, passing that row's UserAttribute inside a UserHomeArgs.
 */
package com.ellerio.story72h.adapter.user;

import android.view.View;

import com.ellerio.story72h.activity.UserHomeArgs;
import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.bean.net.UserAttribute;

class ProfileClickListener implements View.OnClickListener {

	final UserListAdapter adapter;
	final UserViewHolder holder;
	ProfileClickListener(UserListAdapter adapter, UserViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// Ignores taps when the list is empty or when the holder has no adapter position (-1).
		if (adapter.users.size() <= 0) return;
		int position = holder.getAdapterPosition();
		if (position == -1) return;
		UserAttribute userAttribute = adapter.users.get(position).user_attribute;
		UserHomeArgs userHomeArgs = new UserHomeArgs();
		userHomeArgs.userAttribute = userAttribute;
		// Starts the page from the adapter's activity field, which the subclass constructors set.
		UserHomePageActivity.start(adapter.activity, userHomeArgs);
	}
}
