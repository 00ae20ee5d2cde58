/*
 * On click, swaps the card's image for its fan-count view and posts a UserInfoEvent for the card's
 * publisher with followType 1. It then plays a flip-out animation on the fan-count view.
 * FlipOutAnimatorListener hides that view again when the flip ends.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.androidanimations.library.flippers.FlipOutXAnimator;
import com.ellerio.story72h.holder.UserViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.user.UserInfoEvent;

import de.greenrobot.event.EventBus;

class CardFlipClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    final UserViewHolder holder;

    CardFlipClickListener(CardListAdapter a, UserViewHolder vh) {
        adapter = a;
        holder = vh;
    }

    @Override public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            CardInfo cardInfo = adapter.cards.get(position);
            // Cards with file id 0 ignore the click entirely, so no views change and no event is
            // posted.
            if (cardInfo.file_id != 0) {
                holder.imageContainer.setVisibility(View.GONE);
                holder.fansCount.setVisibility(View.VISIBLE);

                UserInfoEvent interactEvent = new UserInfoEvent();
                interactEvent.userId = cardInfo.publish_id;
                interactEvent.followType = 1;
                EventBus.getDefault().post(interactEvent);

                FlipOutXAnimator flipAnimator = new FlipOutXAnimator();
                // The view is prepared before the listener is attached and the animation starts.
                // The listener gets the same animator so it can reset the view's animated
                // properties afterward.
                flipAnimator.prepare(holder.fansCount);
                flipAnimator.addAnimatorListener(new FlipOutAnimatorListener(this, flipAnimator));
                flipAnimator.start();
            }
        }
    }
}
