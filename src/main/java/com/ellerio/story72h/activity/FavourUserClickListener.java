/*
 * Opens a user's home page when a row's avatar is tapped. It builds a UserAttribute from the item
 * and passes it inside UserHomeArgs.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.eventbus.FileTransferInfo;

class FavourUserClickListener implements View.OnClickListener {

    final FavourAndFansAdapter adapter;
    final FileTransferInfo event;

    FavourUserClickListener(FavourAndFansAdapter adapter, FileTransferInfo event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // Same field mapping as the row listener: thumbnail, localPath, fileId and url become
        // source, nickname, user_id and icon.
        UserAttribute userAttribute = new UserAttribute();
        userAttribute.source = event.getThumbnail();
        userAttribute.nickname = event.getLocalPath();
        userAttribute.user_id = event.getFileId();
        userAttribute.icon = event.getUrl();

        UserHomeArgs args = new UserHomeArgs();
        args.userAttribute = userAttribute;
        UserHomePageActivity.start(adapter.context, args);
    }
}
