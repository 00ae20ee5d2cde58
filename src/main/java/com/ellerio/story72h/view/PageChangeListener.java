/*
 * Forwards ViewPager page events to a ViewPagerPointer. Scrolling slides the indicator by the page
 * offset, a selected page recolors the tabs and moves the indicator, and scroll-state changes are
 * ignored.
 */
package com.ellerio.story72h.view;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPagerPointer pointer;

    PageChangeListener(ViewPagerPointer pointer) {
        this.pointer = pointer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 toward 1 as the pager moves to page position+1.
        pointer.moveIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        pointer.setSelectPointerTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
