package com.ellerio.story72h.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ellerio.story72h.activity.PopularChoiceListActivity;
import com.ellerio.story72h.bean.card.CardInfo;

/**
 * An item tap acts only for loaded cards (a file id), not the placeholders. It opens PopularChoiceListActivity at
 * that index and then finishes the current activity.
 */
class CardItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final StoryDetailsNoContentFragment fragment;

    CardItemClickListener(StoryDetailsNoContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        if(((CardInfo)fragment.cards.get(i)).file_id != 0)
        {
            Intent intent = new Intent(fragment.activity, PopularChoiceListActivity.class);
            // The receiving screen must read this exact key.
            intent.putExtra("ScrollToPoition", i);
            fragment.startActivity(intent);
            fragment.activity.openedList = true;
            fragment.activity.finish();
        }
    }
}
