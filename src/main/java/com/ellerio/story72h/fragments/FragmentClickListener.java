/*
 * Passes ButterKnife's debounced clicks on to BaseRecyclerFragment.onClick.
 * DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {

    final BaseRecyclerFragment$$ViewInjector injector;

    final BaseRecyclerFragment fragment;

    FragmentClickListener(BaseRecyclerFragment$$ViewInjector bri, BaseRecyclerFragment brf) {
        this.injector = bri;
        this.fragment = brf;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
