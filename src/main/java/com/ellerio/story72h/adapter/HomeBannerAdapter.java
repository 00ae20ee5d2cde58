/*
 * Home list adapter whose first row is a header with an auto-scrolling banner pager and a
 * four-column hot-tag grid. The middle rows each show three cards, and the last row is a footer.
 * Creating the type 5 header holder stores the pager and tag adapter in fields that bindCard, the
 * page listener and the auto-scroll task read later. Auto-scroll is a self-reposting Runnable on
 * the main-thread handler: startAutoScroll posts it 5 seconds ahead and refreshCardIds cancels it.
 * createBannerFragment supplies the banner pages.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.HomeActivity;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;
import com.ellerio.story72h.bean.net.Banner;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.fragments.TagCoverFragment;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.view.divider.ListDividerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页Banner页适配器
 */
public class HomeBannerAdapter extends CardListAdapter2 {
    DiscoverPagerAdapter bannerPagerAdapter;
    /**
     * One shared instance, so cancelling by this reference reaches the same task that
     * startAutoScroll and the page listener post.
     */
    Runnable autoScrollTask = new BannerAutoScrollTask(this);
    ViewPager bannerPager;
    /**
     * Looked up by Banner key, so whether a cached fragment is found depends on Banner's equals
     * and hashCode.
     */
    HashMap<Banner, TagCoverFragment> fragmentCache = new HashMap<>();
    /**
     * Kept by reference from the constructor. An empty list makes bindCard skip restoring the
     * pager position.
     */
    List<Banner> banners;
    List<DiscoverHotTag> hotTags;
    HotTagAdapter tagAdapter;

    @Override public void onBindViewHolder(TypedViewHolder holder, int i) {
        bindCard(holder, i);
    }

    @Override public TypedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTypedViewHolder(viewGroup, i);
    }

    public HomeBannerAdapter(Context c, ArrayList<CardInfo> cards,
            List<DiscoverHotTag> tags, List<Banner> banners) {
        super(c, cards);
        hotTags = tags;
        this.banners = banners;
    }

    @Override public TypedViewHolder createTypedViewHolder(ViewGroup parent, int viewType) {
        TypedViewHolder typedViewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 5 is the header row. Building it wires up the tag grid, the banner pager and their
        // click and page listeners.
        if (viewType == 5) {
            View view = inflater.inflate(R.layout.header_recyclerview, null);
            typedViewHolder = new TypedViewHolder(view, 5);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            typedViewHolder.recyclerView.setLayoutManager(layoutManager);
            tagAdapter = new HotTagAdapter(this);
            typedViewHolder.recyclerView
                    .addItemDecoration(new ListDividerBuilder(context).setSize(R.dimen.header_recyclerview_divider_size)
                            .setColor(R.color.bg_tab_normal).build());
            typedViewHolder.recyclerView.setAdapter(tagAdapter);
            typedViewHolder.recyclerView.requestDisallowInterceptTouchEvent(false);
            // The grid is one quarter of the screen width plus 38 dp tall. For example, on a 1080
            // px wide screen that is 270 px plus dpToPx(38).
            typedViewHolder.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    CardSizeConfig.screenWidth / 4 + CardSizeConfig.dpToPx(38)));
            bannerPagerAdapter =
                    new DiscoverPagerAdapter(this, ((HomeActivity) context).getSupportFragmentManager());
            typedViewHolder.bannerPager.setAdapter(bannerPagerAdapter);
            bannerPager = typedViewHolder.bannerPager;
            // The banner and its container are 11/32 of the screen width tall. For example, 1080
            // px gives 11880 / 32 = 371 px after integer division.
            bannerPager.getLayoutParams().height = CardSizeConfig.screenWidth * 11 / 32;
            typedViewHolder.bannerContainer.getLayoutParams().height = CardSizeConfig.screenWidth * 11 / 32;
            bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this, typedViewHolder));
            typedViewHolder.bannerTitle.setOnClickListener(new LookAllClickListener(this));
            typedViewHolder.bannerImage.setOnClickListener(new SearchClickListener2(this));
        } else {
            typedViewHolder = super.createTypedViewHolder(parent, viewType);
        }
        return typedViewHolder;
    }

    @Override int getLayoutType() {
        return 1;
    }

    @Override public int getItemCount() {

        // With no cards, only the header row exists. Otherwise there is a header, one row for each
        // full group of three cards, and a footer. For example, 7 cards give 7 / 3 + 2 = 4 rows,
        // and the seventh card falls outside every row.
        return cards.size() == 0 ? 1 : (cards.size() / 3 + 2);
    }

    @Override public int getItemViewType(int position) {
        // Position 0 is checked first, so with no cards the single row is the header (type 5) and
        // not the footer (type 6).
        return position == 0 ? 5 : position == getItemCount() - 1 ? 6 : 2;
    }

    @Override public void bindCard(TypedViewHolder holder, int position) {
        // 最后一行是底部，不绑定卡片
        if (cards.size() / 3 + 1 == position) {
            return;
        }

        switch (position) {
            case 0:
                // If the pager is below 100, as a new pager at 0 is, it is moved to 3000.
                // Otherwise its current item is kept. When there are no banners, the default 3000
                // is never applied.
                int item = 3000;
                if (!banners.isEmpty()) {
                    if ((item = holder.bannerPager.getCurrentItem()) < 100) {
                        item = 3000;
                    }
                }
                // The current item is read before notifyDataSetChanged and written back afterward
                // without animation, so refreshing the pages keeps the banner on the same index.
                bannerPagerAdapter.notifyDataSetChanged();
                if (!banners.isEmpty()) {
                    holder.bannerPager.setCurrentItem(item, false);
                }
                tagAdapter.notifyDataSetChanged();
                break;
            default:
                int tempPosition = holder.getAdapterPosition();
                if (tempPosition != RecyclerView.NO_POSITION) {
                    // Row p shows cards 3p-3 to 3p-1. For example, row 2 shows cards 3, 4 and 5.
                    // The holder's current adapter position replaces the passed-in position.
                    position = tempPosition * 3;
                    // Because the footer returns early, the last card row p = size / 3 reads at
                    // most index 3p-1, which stays below the list size.
                    if (position >= 3 && cards.size() >= 3) {
                        CardInfo c1 = cards.get(position - 3);
                        ImageCache
                                .display("" + c1.file_id, DownloadFileEngine.ImageSizeType.small, c1.fileTransferUrls, holder.iconOne,
                                        ImageLoadHelper.getMemoryCacheOptions());
                        CardInfo c2 = cards.get(position - 2);
                        ImageCache
                                .display("" + c2.file_id, DownloadFileEngine.ImageSizeType.small, c2.fileTransferUrls, holder.iconTwo,
                                        ImageLoadHelper.getMemoryCacheOptions());
                        CardInfo c3 = cards.get(position - 1);
                        ImageCache
                                .display("" + c3.file_id, DownloadFileEngine.ImageSizeType.small, c3.fileTransferUrls, holder.iconThree,
                                        ImageLoadHelper.getMemoryCacheOptions());
                    }
                }
                break;
        }
    }

    public void refreshCardIds() {
        // Only cancels pending auto-scroll posts. It runs both when a drag begins and when a drag
        // settles.
        MainThreadHandler.removeCallbacks(autoScrollTask);
    }

    public void startAutoScroll() {
        // The task calls this after each step, so the loop keeps going until the task sees the
        // activity is gone or is removed.
        MainThreadHandler.postDelayed(autoScrollTask, 5000);
    }

    /**
     * 创建对应banner的fragment
     */
    TagCoverFragment createBannerFragment(Banner b) {
        // A cached fragment is returned when one exists. Otherwise type 1 and 3 banners get a
        // cover-only fragment, type 2 also passes its tag's id and name (so its tag must be set),
        // and any other type yields null.
        TagCoverFragment fragment = fragmentCache.get(b);
        if (fragment == null) {
            if (b.type == 1 || b.type == 3) {
                fragment = TagCoverFragment.newInstance(b.type, b.cover_url);
            } else if (b.type == 2) {
                fragment = TagCoverFragment.newInstance(
                        b.type, b.cover_url, b.tag.tag_id, b.tag.name);
            }
        }
        return fragment;
    }
}
