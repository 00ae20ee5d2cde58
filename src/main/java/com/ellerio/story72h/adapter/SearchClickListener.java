/*
 * Opens SearchActivity from the World header's search icon, using the header adapter's context and
 * passing true as the start flag.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final WorldHeaderAdapter adapter;

    SearchClickListener(WorldHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.start(adapter.context, true);
    }
}
