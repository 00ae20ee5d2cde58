/*
 * Binds groups of up to three cards to rows of the popular-choice grid. Each row shows one image
 * view per card in its PopularChoiceCardGroup, hides the slots past the group's size, and loads
 * small thumbnails through ImageCache. The last row shows a loading footer while hasMore is set;
 * the scroll listener sets this flag and the refresh task clears it. Tapping an image passes the
 * card's id and the activity's fileIds to openPopularChoiceList, which opens the detail list.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.List;

public class PopularChoiceAdapter extends RecyclerView.Adapter<PopularChoiceCardViewHolder> {

    final PopularChoiceActivity activity;

    private Context context;
    private List<PopularChoiceCardGroup> cardGroups;

    /**
     * Public so that PopularChoiceScrollListener can set it when a next page starts and
     * PopularChoiceRefreshAdapterTask can clear it. It is read on bind to show the footer.
     */
    public boolean hasMore;


    public PopularChoiceAdapter(PopularChoiceActivity activity, Context ctx, List<PopularChoiceCardGroup> data) {
        this.activity = activity;
        context = ctx;
        cardGroups = data;
    }


    @Override
    public PopularChoiceCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        LinearLayout cardView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_popular_choice_item, null);

        PopularChoiceCardViewHolder holder = new PopularChoiceCardViewHolder(this, cardView);

        return holder;
    }


    @Override
    public void onBindViewHolder(PopularChoiceCardViewHolder holder, int position) {

        List<CardInfo> cards = cardGroups.get(position).getCards();

        // The footer appears only on the last row and only while more data is expected. Every
        // other bind hides it, which also resets recycled holders.
        if (position == cardGroups.size() - 1 && hasMore) {
            holder.footer.setVisibility(View.VISIBLE);
        } else {
            holder.footer.setVisibility(View.GONE);
        }

        // All three slots are set on every bind. A recycled row that showed three cards shows only
        // one when it is bound to a one-card group.
        holder.firstImage.setVisibility(cards.size() > 0 ? View.VISIBLE : View.GONE);
        holder.secondImage.setVisibility(cards.size() > 1 ? View.VISIBLE : View.GONE);
        holder.thirdImage.setVisibility(cards.size() > 2 ? View.VISIBLE : View.GONE);

        if (cards.size() > 0) {
            CardInfo card = cards.get(0);
            if (card != null) {
                // String concatenation turns the numeric file id into the cache key.
                ImageCache.display("" + card.file_id, DownloadFileEngine.ImageSizeType.small,
                        card.fileTransferUrls, holder.firstImage, ImageLoadHelper.getMemoryCacheOptions());
            }
            // The listener is set even when the card is null; in that case it ignores clicks.
            holder.firstImage.setOnClickListener(new PopularChoiceFirstCardClickListener(this, card));
        }

        if (cards.size() > 1) {
            CardInfo card = cards.get(1);
            if (card != null) {
                ImageCache.display("" + card.file_id, DownloadFileEngine.ImageSizeType.small,
                        card.fileTransferUrls, holder.secondImage, ImageLoadHelper.getMemoryCacheOptions());
            }
            holder.secondImage.setOnClickListener(new PopularChoiceSecondCardClickListener(this, card));
        }

        if (cards.size() > 2) {
            CardInfo card = cards.get(2);
            if (card != null) {
                ImageCache.display("" + card.file_id, DownloadFileEngine.ImageSizeType.small,
                        card.fileTransferUrls, holder.thirdImage, ImageLoadHelper.getMemoryCacheOptions());
            }
            holder.thirdImage.setOnClickListener(new PopularChoiceThirdCardClickListener(this, card));
        }

    }


    void openPopularChoiceList(Long chapterId, List<Long> fileIds) {

        Intent intent = new Intent(context, PopularChoiceListActivity.class);
        // The scroll target is chapterId's index in fileIds, or -1 when the id is absent. The
        // extra is read back by its key, so the key's spelling must stay as it is. The context
        // must be an Activity, or the cast on the next line throws ClassCastException.
        intent.putExtra("ScrollToPoition", fileIds.indexOf(chapterId));
        ((Activity) context).startActivityForResult(intent, 1);

    }


    @Override
    public int getItemCount() {
        // One row per group, not per card.
        return cardGroups.size();
    }

}
