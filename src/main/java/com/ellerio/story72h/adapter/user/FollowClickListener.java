/*
 * Turns a follow-button tap into a UserInfoEvent on the default EventBus. The event carries the
 * row user's id, icon, nickname and a follow type for whatever subscribes to it.
 */
package com.ellerio.story72h.adapter.user;

import android.view.View;

import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.eventbus.user.UserInfoEvent;
import com.ellerio.story72h.util.UserRelations;

import de.greenrobot.event.EventBus;

class FollowClickListener implements View.OnClickListener {
	final UserListAdapter adapter;
	final UserViewHolder holder;
	FollowClickListener(UserListAdapter adapter, UserViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (adapter.users.size() <= 0) return;
		int position = holder.getAdapterPosition();
		// Guards against NO_POSITION (-1) and positions past the list end, which can occur while
		// the list is changing.
		if (position != -1 && position < adapter.users.size()) {
			UserInfo userInfo = adapter.users.get(position);
			// Rows without a user_attribute post nothing.
			if (userInfo.user_attribute != null) {
				UserInfoEvent event = new UserInfoEvent();
				event.userId = userInfo.user_attribute.user_id;
				event.icon = userInfo.user_attribute.icon;
				event.nickname = userInfo.user_attribute.nickname;
				// followType is 0 when UserRelations reports the user as already followed and 1
				// otherwise.
				event.followType = UserRelations.isFollowedUser(userInfo.user_attribute) ? 0 : 1;
				EventBus.getDefault().post(event);
			}
		}
	}
}
