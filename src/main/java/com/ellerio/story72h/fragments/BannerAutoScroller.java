/*
 * Advances the home banner pager by one page each run and then reschedules itself through the feed
 * adapter's startAutoScroll, so each run queues the next. The loop ends when the discover tab is
 * hidden, when there are no banners or no pager, or when paging throws, because startAutoScroll is
 * then not reached.
 */
package com.ellerio.story72h.fragments;

import com.ellerio.story72h.activity.HomeActivity;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

/**
 * 标签滚动
 */
class BannerAutoScroller implements Runnable
{
    final HomeFeedAdapter feed;

    BannerAutoScroller(HomeFeedAdapter feed)
    {
        this.feed = feed;
    }

    @Override
    public void run()
    {
        // 当前tab不可见时停止滚动
        if (!((HomeActivity) feed.activity).isDiscoverTabVisible())
        {
            MainThreadHandler.removeCallbacks(this);
            return;
        }
        // With no banners or no pager the task returns without reposting, so scrolling stays
        // stopped until startAutoScroll is called again.
        if (feed.banners.size() != 0 && feed.bannerPager != null)
        {
            try
            {
                // At 19000 or beyond the pager jumps back to 3000 with no animation; e.g. 18999
                // moves to 19000, and the next run goes to 3000.
                if (feed.bannerPager.getCurrentItem() >= 19000)
                {
                    feed.bannerPager.setCurrentItem(3000, false);
                }
                else
                {
                    feed.bannerPager.setCurrentItem(feed.bannerPager.getCurrentItem() + 1);
                }
                // Queues the next run five seconds later; it is skipped when either call above
                // throws, which ends the loop.
                feed.startAutoScroll();
            }
            catch (Exception e)
            {
                LogUtils.logError("BANNER", "活动页滚动失败");
                e.printStackTrace();
            }
        }
    }
}
