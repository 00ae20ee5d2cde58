/*
 * Debounced Butterknife click handler, built with an injector and a FlowSelPicView, that calls
 * showLL on that view.
 */
package com.ellerio.story72h.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowLlClickListener extends DebouncingOnClickListener {
    final FlowSelPicView$$ViewInjector injector;
    final FlowSelPicView view;

    ShowLlClickListener(FlowSelPicView$$ViewInjector injector, FlowSelPicView view) {
        this.injector = injector;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener drops clicks that follow another too closely, so a double tap
        // runs showLL once.
        view.showLL();
    }
}
