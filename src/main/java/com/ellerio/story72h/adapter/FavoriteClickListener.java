/*
 * Handles the like tap on a story card. After the login check, it marks the card as favored,
 * raises its count locally, posts a LongPositionEvent with the new state, and updates the row at
 * once. The action is one-way: a card that is already favored is left unchanged.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.R;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.common.LongPositionEvent;

import de.greenrobot.event.EventBus;

class FavoriteClickListener implements View.OnClickListener {
    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    FavoriteClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // 检查登录
        if (!adapter.checkLogin()) {
            return;
        }

        int position = holder.getAdapterPosition();//获取当前点击位置
        if (position != -1) {
            CardInfo card = adapter.cards.get(position);
            // Empty cards (file_id 0) and any cardType other than 0 cannot be liked.
            if (card.file_id == 0 || card.cardType != 0) {
                return;
            }
            LongPositionEvent longPositionEvent = new LongPositionEvent();
            longPositionEvent.fileId = card.file_id;
            // The unary plus has no effect, so the branch runs only while favored is not 1.
            if (1 != +card.favored) {
                card.favorites++;
                longPositionEvent.favored = 1;
                card.favored = longPositionEvent.favored;
                longPositionEvent.favorites = card.favorites;
                // The event carries the values already written to the card, so the shared CardInfo
                // and the subscribers see the same count.
                EventBus.getDefault().post(longPositionEvent);
                holder.time.setText("" + card.favorites);
                YoYo.with(Techniques.Swing).duration(300).playOn(holder.levelIcon);
                // favored is now 1, so this always picks the red icon.
                holder.levelIcon.setImageResource(card.favored == 0 ? R.drawable.card_icon_like_gray : R.drawable.card_icon_like_red);
            }
        }
    }
}
