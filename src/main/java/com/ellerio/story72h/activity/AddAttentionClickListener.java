/*
 * Forwards a debounced click to AddAttentionActivity.onClick and drops the clicked view. It keeps
 * the injector reference next to the activity that gets the call.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAttentionClickListener extends DebouncingOnClickListener {
    final AddAttentionActivity$$ViewInjector injector;
    final AddAttentionActivity activity;

    AddAttentionClickListener(AddAttentionActivity$$ViewInjector viewInjector, AddAttentionActivity addAttentionActivity) {
        injector = viewInjector;
        activity = addAttentionActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is not passed on because onClick takes no arguments.
        activity.onClick();
    }
}
