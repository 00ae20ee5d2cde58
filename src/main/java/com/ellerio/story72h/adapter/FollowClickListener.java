/*
 * Handles the follow tap on a story card. It changes the row at once, posts the follow request as
 * an event, and plays a flip-out on fansCount, which FollowAnimatorListener ends by hiding the
 * view.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.daimajia.androidanimations.library.flippers.FlipOutXAnimator;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.user.UserInfoEvent;

import de.greenrobot.event.EventBus;

/**
 * Hides the follow button, flips fansCount out once, and posts UserInfoEvent followType 1 for the
 * publisher. Cards with file_id 0 are ignored.
 */
class FollowClickListener implements View.OnClickListener {
    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    FollowClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time; -1 means the holder no longer maps to an item.
        int position = holder.getAdapterPosition();//获取当前点击位置
        if (position == -1) {
            return;
        }
        CardInfo card = adapter.cards.get(position);
        if (card.file_id != 0) {//空事件不能关注
            // Hiding the button right away keeps a second tap from posting another event for this
            // row until the row is rebound.
            holder.imageContainer.setVisibility(View.GONE);//隐藏关注
            holder.fansCount.setVisibility(View.VISIBLE);
            UserInfoEvent userInfoEvent = new UserInfoEvent();
            userInfoEvent.userId = card.publish_id;
            userInfoEvent.followType = 1;
            EventBus.getDefault().post(userInfoEvent);
            FlipOutXAnimator animator = new FlipOutXAnimator();
            // prepare is called on fansCount, and the end listener is attached, before start, so
            // the end callback is not missed.
            animator.prepare(holder.fansCount);
            animator.addAnimatorListener(new FollowAnimatorListener(this, animator)
            );
            animator.start();

        }
    }
}
