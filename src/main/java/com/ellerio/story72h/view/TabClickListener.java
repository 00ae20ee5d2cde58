/*
 * Turns a tap on one of a ViewPagerPointer's tab views into selecting that tab. When an attached
 * pager has a page at that index, it also jumps the pager to it without animation.
 */
package com.ellerio.story72h.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class TabClickListener implements View.OnClickListener {
    final ViewPagerPointer pointer;

    TabClickListener(ViewPagerPointer pointer) {
        this.pointer = pointer;
    }

    @Override
    public void onClick(View v) {
        // While setIgnoreClick(true) is in effect, every tap does nothing.
        if (!pointer.ignoreClick) {
            // A view that is not in tabViews gives -1 and is ignored.
            int idx = pointer.tabViews.indexOf(v);
            if (idx >= 0 && idx < pointer.tabViews.size()) {
                // Tapping the tab that is already selected does nothing.
                if (idx != pointer.selectedIndex) {
                    pointer.setSelectPointerTab(idx);
                    if (pointer.viewPager != null) {
                        PagerAdapter adapter = pointer.viewPager.getAdapter();
                        // If the adapter has fewer pages than there are tabs, only the tab
                        // highlight changes.
                        if (adapter != null && idx < adapter.getCount()) {
                            // Passing false skips the smooth scroll.
                            pointer.viewPager.setCurrentItem(idx, false);
                        }
                    }
                }
            }
        }
    }
}
