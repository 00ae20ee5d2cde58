/*
 * Handles a like tap on a CardListAdapter row and only ever adds a like; a card already favored
 * (favored == 1) is left as it is. After the login, position and card checks pass, the card's
 * local count goes up and the card is marked favored. A LongPositionEvent carrying the file id,
 * flag and new count is posted on the default EventBus. Finally the row's count text is updated
 * and the like icon swings for 300 ms.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ellerio.story72h.R;
import com.ellerio.story72h.holder.UserViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.common.LongPositionEvent;

import de.greenrobot.event.EventBus;

class FavoriteClickListener2 implements View.OnClickListener {
    final CardListAdapter adapter;
    final UserViewHolder holder;

    FavoriteClickListener2(CardListAdapter adapter, UserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.checkLogin()) return;
        int index = holder.getAdapterPosition();
        if (index == -1) return;

        CardInfo info = adapter.cards.get(index);
        // Only real cards qualify: a file_id of 0 or a non-zero cardType ends the click here.
        if (info.file_id == 0 || info.cardType != 0) return;

        LongPositionEvent event = new LongPositionEvent();
        event.fileId = info.file_id;

        // The event carries the already-incremented count, so with 4 likes both the card and the
        // event hold 5.
        if (1 != info.favored) {
            info.favorites++;

            event.favored = 1;
            info.favored = event.favored;
            event.favorites = info.favorites;
            EventBus.getDefault().post(event);

            holder.time.setText("" + info.favorites);
            YoYo.with(Techniques.Swing).duration(300).playOn(holder.levelIcon);
            // favored is 1 at this point, so this always picks card_icon_like_red.
            holder.levelIcon.setImageResource(info.favored == 0 ?
                    R.drawable.card_icon_like_gray : R.drawable.card_icon_like_red);
        }
    }
}
