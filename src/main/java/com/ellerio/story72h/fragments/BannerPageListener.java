/*
 * Pauses the home banner's auto-scroll while the user drags it and restarts it after the drag
 * comes to rest, keeping the page indicator in step with the selected page. wasDragging carries
 * the drag across state callbacks, so only an idle state that follows a drag restarts the timer.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.view.ViewPager;

import com.ellerio.story72h.holder.BannerViewHolder;
import com.ellerio.story72h.util.MainThreadHandler;

class BannerPageListener implements ViewPager.OnPageChangeListener
{
  final HomeFeedAdapter owner;         // 首页适配器
  final BannerViewHolder indicator;    // 轮播指示器所在的视图持有者
  boolean wasDragging;                 // 前一状态是否是拖动状态

  BannerPageListener(HomeFeedAdapter owner, BannerViewHolder indicator)
  {
    this.owner = owner;
    this.indicator = indicator;
    this.wasDragging = false;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // The indicator is resized to the banner count on every selection, before the selected circle
    // is set.
    indicator.bannerIndicator.setRealSize(owner.banners.size());
    indicator.bannerIndicator.setSelectCircle(position);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
    switch (state)
    {
      case ViewPager.SCROLL_STATE_DRAGGING:
        owner.stopAutoScroll();
        wasDragging = true; // 前一状态此时为拖动状态
        break;

      case ViewPager.SCROLL_STATE_IDLE:
        if (wasDragging)    // 如果是拖动状态，那么重新开启自动滚动
        {
          // autoScrollTask is posted on the main thread 5 * 1000 = 5000 ms after the drag ends; an
          // idle state not preceded by a drag leaves auto-scroll as it is.
          owner.stopAutoScroll();
          MainThreadHandler.postDelayed(owner.autoScrollTask, 5 * 1000);
          wasDragging = false;
        }
        break;

      case ViewPager.SCROLL_STATE_SETTLING:
      default:
        break;
    }
  }
}
