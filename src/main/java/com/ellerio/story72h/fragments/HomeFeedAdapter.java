/*
 * Backs the discover feed list: position 0 is a header holding a banner ViewPager and a
 * four-column grid, then one image card per entry in cards, then a trailing item of type 1 that
 * the base adapter builds. Creating the header holder stores the pager and its two adapters in
 * fields, which the header bind step and BannerAutoScroller then use. Auto-scroll is a
 * self-reposting task on MainThreadHandler: startAutoScroll queues it after five seconds, each
 * successful run queues the next, and stopAutoScroll removes it. The pager adapter, the grid
 * adapter and the listeners all receive this adapter.
 */
package com.ellerio.story72h.fragments;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.HomeActivity;
import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.holder.BannerViewHolder;
import com.ellerio.story72h.holder.BaseCardViewHolder;
import com.ellerio.story72h.holder.SingleImageViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;
import com.ellerio.story72h.bean.net.Banner;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.view.divider.ListDividerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class HomeFeedAdapter extends BaseGridCardAdapter
{
    /**
     * 标签
     */
    List<DiscoverHotTag> hotTags;
    /**
     * 標簽封面
     */
    List<Banner> banners;

    /**
     * 所属的视图
     */
    final DiscoverFragment2 host;
    /**
     * 首页标签滚动
     */
    Runnable autoScrollTask = new BannerAutoScroller(this);
    /**
     * 为每个活动封面生成一个Fragment
     */
    HashMap<Banner, TagCoverFragment> bannerFragments = new HashMap<>();

    /**
     * Set only when the header holder is created, so it stays null until then; BannerAutoScroller
     * checks it for null before paging.
     */
    ViewPager bannerPager;
    /**
     * Both adapters are made when the header holder is created and are refreshed each time
     * position 0 is bound; binding relies on creation having run first, which RecyclerView does
     * for every holder.
     */
    BannerAdapter gridAdapter;
    InfinitePagerAdapter bannerPagerAdapter;

    /**
     * Keeps the given lists by reference, so later changes the caller makes to banners or hotTags
     * are seen on the next bind.
     */
    public HomeFeedAdapter(DiscoverFragment2 host, Activity activity, ArrayList<? extends CardInfo> cards, List<Banner> banners, ArrayList<DiscoverHotTag> hotTags)
    {
        super(activity, cards);
        this.host = host;
        this.banners = banners;
        this.hotTags = hotTags;
    }

    //recyclerview adapter related

    public void stopAutoScroll()
    {
        // Cancels the pending auto-scroll run, so no further page changes happen until
        // startAutoScroll is called.
        MainThreadHandler.removeCallbacks(autoScrollTask);
    }

    public void startAutoScroll()
    {
        // Queues one run after 5000 ms; each run that advances the pager calls this again, which
        // keeps the five-second cycle going.
        MainThreadHandler.postDelayed(autoScrollTask, 5000L);
    }

    // 第一项为头部(5)，最后一项为1，其余为卡片(0)
    @Override
    public int getItemViewType(int position)
    {
        int size = cards.size();
        // E.g. with 3 cards: position 0 gives 5, positions 1 to 3 give 0, and position 4 gives 1.
        return position == 0 ? 5 : (position == size + 1) ? 1 : 0;
    }

    @Override
    public int getItemCount()
    {
        // With no cards only the header is shown and there is no trailing item; otherwise header,
        // each card and the trailing item, so 3 cards give 5 items.
        return cards.isEmpty() ? 1 : cards.size() + 2;
    }

    @Override
    public BaseCardViewHolder createCardViewHolder(ViewGroup parent, int viewType)
    {
        BaseCardViewHolder viewHolder = null;
        switch (viewType)
        {
            case 5:
                // Header: inflates the banner layout, sets up the four-column grid and the banner
                // pager, and keeps the pager and both adapters in fields for later binds and for
                // the scroller.
                View view = LayoutInflater.from(activity).inflate(R.layout.header_discover_fragment_common_2, null);

                BannerViewHolder headerViewHolder = new BannerViewHolder(view);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
                headerViewHolder.recyclerView.setLayoutManager(gridLayoutManager);
                gridAdapter = new BannerAdapter(this);
                headerViewHolder.recyclerView.addItemDecoration(new ListDividerBuilder(activity).horizontalDivider(2131165354).verticalDivider(2131361948).build());
                headerViewHolder.recyclerView.setAdapter(gridAdapter);
                headerViewHolder.recyclerView.requestDisallowInterceptTouchEvent(false);
                // Grid height is a quarter of the screen width plus 38dp, e.g. 270px plus 38dp on
                // a 1080px wide screen.
                headerViewHolder.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        CardSizeConfig.screenWidth / 4 + CardSizeConfig.dp2px(38.0F)));
                // The cast requires the adapter's activity to be a HomeActivity.
                bannerPagerAdapter = new InfinitePagerAdapter(this, ((HomeActivity) activity).getSupportFragmentManager());
                headerViewHolder.bannerPager.setAdapter(bannerPagerAdapter);
                bannerPager = headerViewHolder.bannerPager;
                // Pager and its container both get 11/32 of the screen width as height; integer
                // math gives 371px on a 1080px screen.
                bannerPager.getLayoutParams().height = CardSizeConfig.screenWidth * 11 / 32;
                headerViewHolder.bannerContainer.getLayoutParams().height = CardSizeConfig.screenWidth * 11 / 32;
                bannerPager.addOnPageChangeListener(new BannerPageListener(this, headerViewHolder));
                headerViewHolder.bannerTitle.setOnClickListener(new OpenAllClickListener(this));
                headerViewHolder.bannerImage.setOnClickListener(new SearchClickListener(this));
                viewHolder = headerViewHolder;
                break;
            case 0:
                // Card rows inflate with the host fragment's activity and get a click listener
                // bound to their own holder, so the listener reads the holder's adapter position
                // at click time.
                SingleImageViewHolder singleImageViewHolder = new SingleImageViewHolder(LayoutInflater.from(host.getActivity()).inflate(R.layout.item_discover, null));
                viewHolder = singleImageViewHolder;
                singleImageViewHolder.image.setOnClickListener(new TagCardClickListener(this, singleImageViewHolder));
                break;
            default:
                // Any other view type, including the trailing type 1 item, uses the base adapter's
                // holders.
                viewHolder = super.createCardViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public void bindCardViewHolder(BaseCardViewHolder viewHolder, int position)
    {
        switch (viewHolder.getItemViewType())
        {
            case 0:
                if (!cards.isEmpty())
                {
                    // Cards start at position 1 because the header takes position 0; the range
                    // check skips positions outside cards.
                    int index = position - 1;
                    if (index >= 0 && index < cards.size())
                    {
                        CardInfo card = cards.get(index);
                        if (card != null)
                        {
                            SingleImageViewHolder singleImageViewHolder = (SingleImageViewHolder) viewHolder;
                            // Uses insParam as the image key when it is set, otherwise file_id
                            // turned into text.
                            String imageUrl = TextUtils.isEmpty(card.insParam) ? (card.file_id + "") : (card.insParam + "");
                            ImageCache.display(imageUrl, DownloadFileEngine.ImageSizeType.small, card.fileTransferUrls, singleImageViewHolder.image, ImageLoadHelper.getMemoryCacheOptions());
                        }
                    }
                }
                break;
            case 5:
                BannerViewHolder headercomhomeviewholder2 = (BannerViewHolder) viewHolder;

                // The pager position defaults to 3000; a current position of 100 or more is kept
                // so rebinding does not reset the banner, e.g. 3500 stays 3500 while 0 moves to
                // 3000.
                int selectedIndex = 3000;
                if (banners != null && !banners.isEmpty())
                {
                    int currIndex = headercomhomeviewholder2.bannerPager.getCurrentItem();
                    if (currIndex >= 100)
                    {
                        selectedIndex = currIndex;
                    }
                }

                // The pager adapter is refreshed before the position is set, so the pager already
                // has the current page count when it moves.
                bannerPagerAdapter.notifyDataSetChanged();

                if (banners != null && !banners.isEmpty())
                {
                    // With no banners the pager position is left unchanged.
                    headercomhomeviewholder2.bannerPager.setCurrentItem(selectedIndex, false);
                }

                gridAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Returns the fragment already in bannerFragments for this banner; otherwise builds one from
     * the banner's type: types 1 and 3 pass only the cover URL, type 2 also passes the tag id and
     * name, and any other type gives null.
     */
    final TagCoverFragment createBannerFragment(Banner banner)
    {
        TagCoverFragment fragment = bannerFragments.get(banner);
        if (fragment == null)
        {
            if (banner.type != 1)
            {
                if (banner.type == 3)
                {
                    fragment = TagCoverFragment.newInstance(banner.type, banner.cover_url);
                }
                else if (banner.type == 2)
                {
                    // Type 2 reads banner.tag, so such banners need a non-null tag.
                    fragment = TagCoverFragment.newInstance(banner.type, banner.cover_url, banner.tag.tag_id, banner.tag.name);
                }
            }
            else
            {
                fragment = TagCoverFragment.newInstance(banner.type, banner.cover_url);
            }
        }
        return fragment;
    }
}
