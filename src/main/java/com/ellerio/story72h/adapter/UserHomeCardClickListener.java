/*
 * Opens UserHomeDetailActivity at the tapped tile's index. The cache is refreshed first, even when
 * the holder turns out to be unbound. The adapter position is passed unchanged as the card index,
 * because position 0 of this grid is the first card. The activity's userType and queryKey are sent
 * along as well.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.UserHomeDetailActivity;
import com.ellerio.story72h.holder.TypedViewHolder;

/**
 * 平铺布局的点击监听
 */
class UserHomeCardClickListener implements View.OnClickListener {

    final UserHomeCardAdapter adapter;
    final TypedViewHolder holder;

    UserHomeCardClickListener(UserHomeCardAdapter adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.refreshCardIds();
        int index = holder.getAdapterPosition();
        if (index == -1) {
            return;
        }

        UserHomeDetailActivity.start(
                adapter.activity.userType,
                adapter.activity.queryKey,
                index,
                adapter.userId,
                adapter.userName,
                adapter.context);
    }
}
