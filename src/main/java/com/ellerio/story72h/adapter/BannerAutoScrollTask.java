/*
 * Moves the home banner pager forward by one page each time it runs, then calls the adapter's
 * startAutoScroll to post itself again 5 seconds later, so it repeats as a loop. The loop stops
 * once the hosting activity reports it is no longer alive.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.activity.HomeActivity;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

class BannerAutoScrollTask implements Runnable {
    final HomeBannerAdapter owner;

    BannerAutoScrollTask(HomeBannerAdapter o) {
        owner = o;
    }

    @Override public void run() {
        // The adapter's context must be a HomeActivity, or this cast throws before any scrolling
        // happens.
        if (!((HomeActivity) owner.context).isAlive()) {
            // 当activity 消亡后，取消线程继续
            MainThreadHandler.removeCallbacks(this);
            return;
        }
        if (owner.banners.size() != 0 && owner.bannerPager != null) {
            // banner 轮播
            try {
                // Past 19000 the index jumps back to 3000 without animation, so the current item
                // stays within a bounded range. For example, 18999 moves to 19000, but 19000 moves
                // to 3000.
                if (owner.bannerPager.getCurrentItem() >= 19000) {
                    owner.bannerPager.setCurrentItem(3000, false);
                } else {
                    owner.bannerPager.setCurrentItem(owner.bannerPager.getCurrentItem() + 1);
                }
                owner.startAutoScroll();
            } catch (Exception e) {
                LogUtils.logError("BANNER", "活动页滚动失败");
                e.printStackTrace();
            }
        }
    }
}
