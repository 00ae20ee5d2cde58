/*
 * Debounced listener for the home left menu. Unlike the others, it calls
 * HomeActivity.leftMenuClick with the clicked view.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeLeftMenuClickListener extends DebouncingOnClickListener {
    final HomeActivity$$ViewInjector injector;
    final HomeActivity activity;

    HomeLeftMenuClickListener(HomeActivity$$ViewInjector viewInjector, HomeActivity homeActivity) {
        injector = viewInjector;
        activity = homeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.leftMenuClick(view);
    }
}
