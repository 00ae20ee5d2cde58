/*
 * Debounced listener that hands the clicked view to CropImageActivity.onClickEvent, where one
 * handler can tell the buttons apart by view. It keeps the injector beside the activity.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropImageClickListener extends DebouncingOnClickListener {
    final CropImageActivity$$ViewInjector injector;
    final CropImageActivity activity;

    CropImageClickListener(CropImageActivity$$ViewInjector viewInjector, CropImageActivity activity) {
        injector = viewInjector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickEvent(view);
    }
}
