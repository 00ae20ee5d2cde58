/*
 * Drives the World screen's list. Position 0 is a header holding a 4-column grid of categories
 * plus search and expand controls, positions 1 to cards.size() are card images, and a type-2 row
 * inflated from the category layout follows them. The header grid and headerAdapter are created
 * inside createHolder. ExpandClickListener then resizes that grid through animateHeight, using the
 * heights kept here. Card taps go to WorldCardClickListener, which calls saveCardIds before
 * opening the card screen.
 */
package com.ellerio.story72h.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.WorldClassifyInfo;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.view.divider.ListDividerBuilder;
import com.ellerio.story72h.view.divider.ListSpacingBuilder;

import java.util.ArrayList;

public class WorldHeaderAdapter extends RecyclerView.Adapter {
    Context context;
    WorldClassifyAdapter headerAdapter;
    GridLayoutManager gridLayoutManager;
    ArrayList<CardInfo> cards;
    /**
     * A quarter of the screen width after dp(16.5) is subtracted: one cell of the 4-column header
     * grid.
     */
    int itemWidth = (CardSizeConfig.screenWidth - CardSizeConfig.dpToPx(16.5f)) / 4;
    /**
     * One cell plus 32dp; the collapsed header shows exactly 2 such rows.
     */
    int rowHeight = itemWidth + CardSizeConfig.dpToPx(32);
    int collapsedHeight = rowHeight * 2;
    /**
     * Recomputed by ExpandClickListener on each tap from the current category count.
     */
    int expandedHeight;

    /**
     * Whether the header grid is open; ExpandClickListener flips it.
     */
    boolean expanded = false;
    /**
     * Private and not reassigned here, so the item count includes the header.
     */
    private boolean showHeader = true;
    private ArrayList<WorldClassifyInfo> classifies;

    public WorldHeaderAdapter(Context mContext, ArrayList<WorldClassifyInfo> classifies, ArrayList<CardInfo> mCards) {
        this.context = mContext;
        this.classifies = classifies;
        this.cards = mCards;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 cards, position 0 is the header (type 0), 1 to 5 are cards (type 1), and 6 is the
        // trailing row (type 2).
        int viewType;
        if (position == cards.size() + 1)
            viewType = 2;
        else {
            if (position == 0)
                viewType = 0;
            else
                viewType = 1;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row type is built as an ImagePairViewHolder, so this cast holds for all rows.
        bindCard((ImagePairViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // With no cards there is only the header row; otherwise the count covers the header, the
        // cards and the trailing row, so 5 cards gives 7.
        return cards.size() == 0 ? 1 : (showHeader ? cards.size() + 2 : cards.size() + 1);
    }

    public ImagePairViewHolder createHolder(ViewGroup parent, int viewType) {
        ImagePairViewHolder holder = null;
        View convertView;

        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            // Full-span layout params make the header stretch across every column when the list
            // uses a StaggeredGridLayoutManager.
            case 0: {
                convertView = inflater.inflate(R.layout.layout_recyclerlist, null);
                StaggeredGridLayoutManager.LayoutParams headerParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                headerParams.setFullSpan(true);
                convertView.setLayoutParams(headerParams);

                RecyclerView recyclerView = ButterKnife.findById(convertView, R.id.world_recycler_view);

                // headerAdapter is assigned only here, so refresh and ExpandClickListener depend
                // on the header holder having been created first.
                headerAdapter = new WorldClassifyAdapter(context, classifies);
                gridLayoutManager = new GridLayoutManager(context, 4);
                recyclerView.setAdapter(headerAdapter);
                recyclerView.setLayoutManager(gridLayoutManager);

                recyclerView.addItemDecoration(new ListDividerBuilder(context).sizeResId(R.dimen.brick_footer_height).colorResId(R.color.white_ffffff).build());
                recyclerView.addItemDecoration(new ListSpacingBuilder(context).sizeResId(R.dimen.grid_spacing).colorResId(R.color.white_ffffff).build());

                // The grid starts collapsed at two rows, which matches expanded starting as false.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight);
                recyclerView.setLayoutParams(params);

                ImageView search = (ImageView) convertView.findViewById(R.id.search);
                search.setOnClickListener(new SearchClickListener(this));

                TextView toggle = (TextView) convertView.findViewById(R.id.world_toggle);
                toggle.setOnClickListener(new ExpandClickListener(this, recyclerView, toggle));

                holder = new ImagePairViewHolder(this, convertView);
                break;
            }

            case 1: {
                // The layout's root must be an ImageView, or this cast throws.
                convertView = (ImageView) inflater.inflate(R.layout.layout_wordlcard_item, null);
                holder = new ImagePairViewHolder(this, convertView);
                convertView.setOnClickListener(new WorldCardClickListener(this, holder));
                break;
            }

            case 2: {
                convertView = inflater.inflate(R.layout.item_category, null);
                // The trailing row is a third of the screen width tall.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CardSizeConfig.screenWidth / 3);
                convertView.setLayoutParams(params);
                holder = new ImagePairViewHolder(this, convertView);
                break;
            }
        }

        // The holder stays null for any type other than 0, 1 or 2, but getItemViewType never
        // returns one.
        return holder;
    }

    final void saveCardIds() {
        // Replaces the shared cached id list with the file ids of the current cards, in list
        // order.
        CardCache.getInstance().cachedIds.clear();
        for (CardInfo info : cards) {
            CardCache.getInstance().cachedIds.add(info.file_id);
        }
    }

    final void animateHeight(final View view, int start, int end) {
        // The animation runs from 1 to 100 over one second, and HeightAnimator receives the start
        // and end heights.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new HeightAnimator(this, view, start, end));
        animator.setDuration(1000).start();
    }

    public void bindCard(ImagePairViewHolder holder, int position) {
        // Position 0 is the header, which was set up when it was created. The range check skips
        // the trailing row: with 5 cards, position 6 gives p = 5, which is not below 5.
        switch (position) {
            case 0:
                break;
            default:
                int p = position - 1;
                if (p < cards.size() && p >= 0) {
                    CardInfo info = cards.get(p);
                    if (info != null)
                        ImageCache.display(info.file_id + "", DownloadFileEngine.ImageSizeType.small, info.fileTransferUrls, holder.firstImage, ImageLoadHelper.getMemoryCacheOptions());
                }
                break;
        }
    }

    public void refresh() {
        // Only the category grid is redrawn; the card rows are not notified.
        headerAdapter.notifyDataSetChanged();
    }

}
