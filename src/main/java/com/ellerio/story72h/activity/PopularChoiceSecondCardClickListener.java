/*
 * Opens the popular-choice list scrolled to the second card of a row. The card is captured at bind
 * time and may be null, and then a tap does nothing.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.bean.card.CardInfo;

class PopularChoiceSecondCardClickListener implements View.OnClickListener {

    final PopularChoiceAdapter adapter;
    final CardInfo card;


    PopularChoiceSecondCardClickListener(PopularChoiceAdapter adapter, CardInfo card) {
        this.adapter = adapter;
        this.card = card;
    }


    @Override
    public void onClick(View v) {
        if (card != null) {
            adapter.openPopularChoiceList(card.file_id, adapter.activity.fileIds);
        }
    }

}
