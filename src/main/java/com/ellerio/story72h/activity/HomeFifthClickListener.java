/*
 * One of several HomeActivity listeners that all route clicks, with the view, to onClick. Only the
 * instance and its bound view differ.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFifthClickListener extends DebouncingOnClickListener {
    final HomeActivity$$ViewInjector injector;
    final HomeActivity activity;

    HomeFifthClickListener(HomeActivity$$ViewInjector viewInjector, HomeActivity homeActivity) {
        injector = viewInjector;
        activity = homeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
