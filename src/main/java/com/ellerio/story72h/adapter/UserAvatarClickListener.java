/*
 * Opens the publisher's home page when a card's avatar is tapped. Taps on an unbound holder, or on
 * a card with file_id 0 or a non-zero cardType, are ignored. If the adapter has layout type 10 and
 * its context is a UserHomeDetailActivity already showing this publisher, that activity is
 * finished instead of opening another page for the same user.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.UserHomeDetailActivity;
import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.activity.UserHomeArgs;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.UserAttribute;

/**
 * 头像的点击监听
 */
class UserAvatarClickListener implements View.OnClickListener {

    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    UserAvatarClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int index = holder.getAdapterPosition();
        if (index == -1) {
            return;
        }

        CardInfo info = adapter.cards.get(index);
        if (info.file_id == 0 || info.cardType != 0) {
            return;
        }

        // Layout type 10 requires adapter.context to be a UserHomeDetailActivity; otherwise the
        // cast throws ClassCastException.
        if (adapter.getLayoutType() == 10 && ((UserHomeDetailActivity)adapter.context).userId == info.publish_id) {
            ((UserHomeDetailActivity)adapter.context).finish();
            return;
        }
        // Only the id, nickname, icon and source are copied from the card; the attribute's other
        // fields keep their defaults.
        UserAttribute attribute = new UserAttribute();
        attribute.user_id = info.publish_id;
        attribute.nickname = info.publish_name;
        attribute.icon = info.publish_icon;
        attribute.source = info.source;
        //通过用户编号、头像、昵称，打开个人页面
        UserHomeArgs userHomeParams = new UserHomeArgs();
        userHomeParams.userAttribute = attribute;
        UserHomePageActivity.start(adapter.context, userHomeParams);
    }
}
