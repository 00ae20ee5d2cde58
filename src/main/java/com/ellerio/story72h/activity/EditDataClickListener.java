/*
 * Debounced listener that passes the clicked view to EditDataActivity.onClick for dispatch,
 * holding the injector beside the activity.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditDataClickListener extends DebouncingOnClickListener {
    final EditDataActivity$$ViewInjector injector;
    final EditDataActivity activity;

    EditDataClickListener(EditDataActivity$$ViewInjector viewInjector, EditDataActivity editDataActivity) {
        injector = viewInjector;
        activity = editDataActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
