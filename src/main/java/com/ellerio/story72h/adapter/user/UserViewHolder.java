/*
 * Holds one user row's views and sets its follow controls. The current user, or a user without an
 * id, gets neither a follow button nor a relation label. Other users get a follow button or a
 * followed or mutual label, chosen by their relation code.
 */
package com.ellerio.story72h.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.view.CircleImageView;

public class UserViewHolder extends RecyclerView.ViewHolder {
	final UserListAdapter adapter;
	public CircleImageView avatar;
	public TextView nickname;
	public TextView fansCount;
	public TextView relationText;
	public LinearLayout profileLayout;
	public LinearLayout followLayout;

	public UserViewHolder(UserListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
		nickname = (TextView) itemView.findViewById(R.id.nickname);
		fansCount = (TextView) itemView.findViewById(R.id.fans_count);
		relationText = (TextView) itemView.findViewById(R.id.relation_text);
		profileLayout = (LinearLayout) itemView.findViewById(R.id.profile);
		followLayout = (LinearLayout) itemView.findViewById(R.id.follow);
	}

	public void bindUser(UserAttribute user) {
		// A null user leaves every view as it was.
		if (user == null) return;

		// Compares with the session user id using equals, so a null session id never counts as a
		// match here.
		if (user.user_id == null
				|| user.user_id.equals(CurrentSession.getInstance().getUserId())) {
			hideFollowButton();
			hideRelation();
			return;
		}

		// Relations 0 and 2 show the follow button, 1 shows the followed label and 3 the mutual
		// label. Any other value changes nothing, so a reused holder keeps its previous state.
		switch (user.relation) {
			case 0:
			case 2:
				showFollowButton();
				hideRelation();
				break;
			case 1:
				hideFollowButton();
				showFollowed();
				break;
			case 3:
				hideFollowButton();
				showMutualFollow();
				break;
		}
	}

	private void showMutualFollow() {
		relationText.setVisibility(View.VISIBLE);
		relationText.setText("互相关注");
	}

	private void showFollowed() {
		relationText.setVisibility(View.VISIBLE);
		relationText.setText("已关注");
	}

	/**
	 * GONE, so the hidden button takes no layout space.
	 */
	private void hideFollowButton() {
		followLayout.setVisibility(View.GONE);
	}

	private void hideRelation() {
		relationText.setVisibility(View.GONE);
	}

	private void showFollowButton() {
		followLayout.setVisibility(View.VISIBLE);
	}
}
