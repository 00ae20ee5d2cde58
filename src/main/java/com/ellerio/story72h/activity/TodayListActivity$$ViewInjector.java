/*
 * Binds four fields of a TodayListActivity to views found by resource id, and clears them again in
 * reset.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

/**
 * View injector.
 */
public class TodayListActivity$$ViewInjector<T extends TodayListActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView converts the view to the field's type. The recycler field is bound to the id
        // recycler_view_local_user_talents.
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.recyclerViewTodayList = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_local_user_talents, "field 'recyclerViewTodayList'"), R.id.recycler_view_local_user_talents, "field 'recyclerViewTodayList'");
        target.mPbLoadMore = finder.castView((View) finder.findRequiredView(source, R.id.bottom_progress_bar, "field 'mPbLoadMore'"), R.id.bottom_progress_bar, "field 'mPbLoadMore'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override public void reset(T target) {
        // Setting the fields to null drops this target's references to the views.
        target.swipeRefreshLayout = null;
        target.recyclerViewTodayList = null;
        target.mPbLoadMore = null;
        target.toolbar = null;
    }
}
