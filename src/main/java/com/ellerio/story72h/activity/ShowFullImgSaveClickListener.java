/*
 * Debounced handler for the save button on the full-image screen: Butter Knife's base class
 * filters rapid repeat clicks, then doClick asks the activity to save the picture.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowFullImgSaveClickListener extends DebouncingOnClickListener {

    final ShowFullImgActivity$$ViewInjector injector;
    final ShowFullImgActivity activity;

    ShowFullImgSaveClickListener(ShowFullImgActivity$$ViewInjector injector,
            ShowFullImgActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.savePic();
    }
}
