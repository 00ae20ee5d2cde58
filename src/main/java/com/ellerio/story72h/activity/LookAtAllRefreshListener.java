package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on the hot tags: the first page is asked for again.
 */
class LookAtAllRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LookAtAllActivity activity;

    LookAtAllRefreshListener(LookAtAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestTags(10, true);
    }
}
