/*
 * Opens story details when a row's thumbnail is tapped, passing the item's modifyTime and the
 * adapter's context to StoryDetailsActivity.start.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.eventbus.FileTransferInfo;

class FavourItemStoryClickListener implements View.OnClickListener {

    final FavourAndFansAdapter adapter;
    final FileTransferInfo event;

    FavourItemStoryClickListener(FavourAndFansAdapter adapter, FileTransferInfo event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        StoryDetailsActivity.start(event.getModifyTime(), adapter.context);
    }
}
