/*
 * Base for the user-list adapters. It inflates the shared follower row layout and wires its click
 * listeners, while subclasses supply binding and counts and set users and activity in their
 * constructors.
 */
package com.ellerio.story72h.adapter.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.UserInfo;

import java.util.List;

public abstract class UserListAdapter extends RecyclerView.Adapter<UserViewHolder> {
	/**
	 * Prefix for the fans-count text in each subclass's bindItem.
	 */
	public static final String fansLabel = "粉丝";
	protected List<UserInfo> users;
	public Activity activity;

	@Override
	public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createUserViewHolder(parent, viewType);
	}

	/**
	 * Attaches listeners once per holder; they look up the row position at click time, so they
	 * stay correct after recycling.
	 */
	public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
		View itemView = View.inflate(activity, R.layout.item_follower, null);
		UserViewHolder holder = new UserViewHolder(this, itemView);
		holder.followLayout.setOnClickListener(new FollowClickListener(this, holder));
		ProfileClickListener profileClickListener = new ProfileClickListener(this, holder);
		// The avatar and the profile area share one listener, and both open the user's home page.
		holder.avatar.setOnClickListener(profileClickListener);
		holder.profileLayout.setOnClickListener(profileClickListener);
		return holder;
	}

}
