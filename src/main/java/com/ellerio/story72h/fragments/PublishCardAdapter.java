/*
 * A card list adapter for FollowFragment that adds a progress row for stories being published.
 * Cards with cardType 0 use view type 2 and all others use type 3, which gets a progress layout:
 * its left icon opens the resend dialog and its right icon the delete confirmation. Binding a type
 * 3 row shows either the sending look or the failed look with both icons, and registers its
 * progress bar under the card's local database id so updateProgress can move the bar.
 */
package com.ellerio.story72h.fragments;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ellerio.story72h.R;
import com.ellerio.story72h.adapter.CardListAdapter;
import com.ellerio.story72h.holder.BaseCardViewHolder;
import com.ellerio.story72h.holder.ProgressViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.FileSelectEvent;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.ArrayList;

class PublishCardAdapter extends CardListAdapter {

    /**
     * Maps a card's localDbId to the progress bar now showing it; bindCard keeps each bar under
     * one id only, because recycled holders move bars from card to card.
     */
    public LongSparseArray<RoundCornerProgressBar> progressBars = new LongSparseArray<>();

    final FollowFragment owner;

    public PublishCardAdapter(FollowFragment owner, Context context, ArrayList<CardInfo> cards) {
        super(context, cards);
        this.owner = owner;
    }

    @Override
    public BaseCardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                LinearLayout v4 =
                        (LinearLayout)
                                LayoutInflater.from(context).inflate(
                                        R.layout.card_progress_card, null);
                final ProgressViewHolder progressViewHolder = new ProgressViewHolder(v4);
                // Both listeners keep the holder rather than a position and read
                // getAdapterPosition when clicked, so they act on the row's current card.
                progressViewHolder.progressLeftIcon.setOnClickListener(new ResendClickListener(this, progressViewHolder));

                progressViewHolder.progressRightIcon.setOnClickListener(new PublishItemClickListener(this, progressViewHolder));
                return progressViewHolder;
            default:
                return super.createCardHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // position == cards.size() is the footer slot, which exists only while showFooter is true;
        // with 5 cards, position 5 is type 4.
        if (cards.size() == position && showFooter)
            return 4;
        else {
            CardInfo info = cards.get(position);
            if(info.cardType == 0)
            {
                return 2;
            }else
            {
                return 3;
            }
        }
    }

    @Override
    public void bindCard(BaseCardViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 3:
                // Guards against the footer position or any index past the end of the list.
                if(position >= cards.size()) {
                    return;
                }
                CardInfo fileAttr = cards.get(position);
                if(fileAttr == null) {
                    return;
                }

                final ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // Both icons are hidden first, so a holder recycled from a failed row does not
                // keep them in the sending state.
                progressViewHolder.progressLeftIcon.setVisibility(View.GONE);
                progressViewHolder.progressRightIcon.setVisibility(View.GONE);
                if(fileAttr.isSending) {
                    // A sending row starts its bar at 0 in blue; updateProgress fills it later.
                    progressViewHolder.roundProgressBar.setProgress(0);
                    progressViewHolder.roundProgressBar
                            .setProgressColor(context.getResources().getColor(R.color.btn_blue));
                    progressViewHolder.progressLabel.setText("发表中...");
                    progressViewHolder.progressLabel.setTextColor(context
                            .getResources().getColor(R.color.btn_blue));
                }else {
                    // A failed row shows a full red bar and both icons, for resending or deleting.
                    progressViewHolder.progressLabel.setText("发表失败");
                    progressViewHolder.roundProgressBar.setMax(100);
                    progressViewHolder.roundProgressBar.setProgress(100);
                    progressViewHolder.roundProgressBar
                            .setProgressColor(context.getResources().getColor(R.color.btn_red));
                    progressViewHolder.progressLabel.setTextColor(context
                            .getResources().getColor(R.color.btn_red));
                    progressViewHolder.progressRightIcon.setVisibility(View.VISIBLE);
                    progressViewHolder.progressLeftIcon.setVisibility(View.VISIBLE);
                }

                String img = "file://" + fileAttr.fileLocalPath;
                ImageLoadHelper.getInstance().displayMemoryCached(img,
                        progressViewHolder.progressIcon);
                // A recycled holder's bar may still be registered under an earlier card's id;
                // every such entry is removed before the new id is added, so events for the old
                // card no longer move this bar.
                int staleIndex = progressBars.indexOfValue(progressViewHolder.roundProgressBar);
                while (staleIndex >= 0) {
                    progressBars.removeAt(staleIndex);
                    staleIndex = progressBars.indexOfValue(progressViewHolder.roundProgressBar);
                }
                progressBars.put(fileAttr.localDbId, progressViewHolder.roundProgressBar);
                break;
            default:
                super.bindCard(holder, position);
                break;
        }

    }

    /**
     * Finds the bar by the event folder's id, then sets max from start and progress from end;
     * start 200 and end 50 fill a quarter. Nothing happens when no row for that id has been bound.
     */
    public void updateProgress(FileSelectEvent msg) {
        RoundCornerProgressBar bar = progressBars.get(msg.folder.getId());
        if(bar != null) {
            bar.setMax(msg.start);
            bar.setProgress(msg.end);
        }
    }

}
