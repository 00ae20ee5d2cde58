/*
 * Recolours the toolbar's navigation and overflow icons as the app bar scrolls. It uses the
 * activity's collapsedIconColor at full collapse and expandedIconColor otherwise, and the
 * activity's isExpandedTint flag records which tint is applied.
 */
package com.ellerio.story72h.activity;

import android.graphics.PorterDuff;
import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final UserHomePageActivity activity;

    AppBarOffsetListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is zero or negative as the bar collapses, so its absolute value equals the
        // total scroll range only at full collapse. For example, range 300 with offset -300 takes
        // this branch, while -299 takes the else branch.
        if (Math.abs(offset) == activity.appbar.getTotalScrollRange()) {
            // 完全折叠，切换图标颜色
            if (activity.toolbar.getNavigationIcon() != null && activity.toolbar.getOverflowIcon() !=
                    null) {
                activity.toolbar.getNavigationIcon().setColorFilter(activity.collapsedIconColor, PorterDuff.Mode
                        .SRC_ATOP);
                activity.toolbar.getOverflowIcon().setColorFilter(activity.collapsedIconColor, PorterDuff.Mode
                        .SRC_ATOP);
                activity.isExpandedTint = false;
            }

        } else {
            // 不是完全折叠，恢复图标颜色
            if (!activity.isExpandedTint && activity.toolbar.getNavigationIcon() != null && activity.toolbar
                    .getOverflowIcon() != null) {
                activity.toolbar.getNavigationIcon().setColorFilter(activity.expandedIconColor, PorterDuff.Mode
                        .SRC_ATOP);
                activity.toolbar.getOverflowIcon().setColorFilter(activity.expandedIconColor, PorterDuff.Mode
                        .SRC_ATOP);
                activity.isExpandedTint = true;
            }

        }
    }

}
