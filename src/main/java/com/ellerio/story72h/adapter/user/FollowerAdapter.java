/*
 * Lists followers as user rows. It keeps the list passed in, and bindItem fills the avatar,
 * nickname and fans count before delegating the follow controls to the holder.
 */
package com.ellerio.story72h.adapter.user;

import com.ellerio.story72h.activity.AttentionActivity;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.List;

public class FollowerAdapter extends UserListAdapter {

	public FollowerAdapter(AttentionActivity activity, List<UserInfo> follower) {
		this.activity = activity;
		this.users = follower;
	}

	@Override
	public void onBindViewHolder(UserViewHolder holder, int pos) {
		bindItem(holder, pos);
	}

	@Override
	public int getItemCount() {
		return users.size();
	}

	public void bindItem(UserViewHolder holder, int pos) {
		// Every item needs a non-null user_attribute, or this line throws a NullPointerException.
		UserAttribute user = users.get(pos).user_attribute;
		ImageLoadHelper.getInstance().displayAvatar(user.icon, holder.avatar);
		holder.nickname.setText(user.nickname);
		// The count text is the shared prefix plus fans_count, for example 粉丝5 for five fans.
		holder.fansCount.setText(fansLabel + user.fans_count);
		holder.bindUser(user);
	}
}
