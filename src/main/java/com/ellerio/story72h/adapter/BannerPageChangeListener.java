/*
 * Keeps the banner indicator in step with the pager and pauses auto-scroll while the user drags. A
 * drag cancels the pending auto-scroll task. When the pager settles after that drag, the task is
 * posted again with a 5 second delay.
 */
package com.ellerio.story72h.adapter;

import android.support.v4.view.ViewPager;

import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.util.MainThreadHandler;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeBannerAdapter owner;
    final TypedViewHolder holder;
    /**
     * True from the start of a drag until the next idle state. Idle states reached by programmatic
     * page changes therefore do not repost the task.
     */
    boolean userScrolling;

    BannerPageChangeListener(HomeBannerAdapter o, TypedViewHolder h) {
        owner = o;
        holder = h;
        userScrolling = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // The real banner count is set before the raw pager position, which can be far larger than
        // the number of banners.
        holder.bannerIndicator.setRealSize(owner.banners.size());
        holder.bannerIndicator.setSelectCircle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                owner.refreshCardIds();
                userScrolling = true;
                break;
            // Reposting only after a user drag keeps a single pending task. The auto-scroll task
            // already reschedules itself after its own page changes.
            case ViewPager.SCROLL_STATE_IDLE:
                if (userScrolling) {
                    owner.refreshCardIds();
                    MainThreadHandler.postDelayed(owner.autoScrollTask, 5000L);
                    userScrolling = false;
                }
                break;
            default:
                break;
        }
    }
}
