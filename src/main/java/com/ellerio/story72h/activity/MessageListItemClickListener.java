/*
 * Routes taps on the message list. Rows 0 and 1 are fixed entries: each marks its section selected
 * and, for a logged-in user, opens the system-notice or favour-and-fans screen. Other rows map to
 * messages. A long press only records the row index in the activity's tabIndex.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;

import com.ellerio.story72h.adapter.MessageListListener;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.session.CurrentSession;

class MessageListItemClickListener implements MessageListListener {

    final MessageListActivity activity;

    MessageListItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if(position == 0){
            activity.selectSystemNotice();
            if(CurrentSession.getInstance().isLoggedIn()) {
                Intent intent = new Intent(activity, SytemNoticeActivity.class);
                activity.startActivity(intent);
            }
        } else if(position == 1){
            activity.selectFavourAndFans();
            if(CurrentSession.getInstance().isLoggedIn()) {
                Intent intent = new Intent(activity, FavourAndFansActivity.class);
                activity.startActivity(intent);
            }
        }else {

            // the first two positions are the fixed header entries
            if( activity.messages != null && activity.messages.size() > 0 && position - 2 <= activity.messages.size() - 1 && position - 2 >= 0 ) {
                // For example, position 2 reads messages[0], and the check above rejects any
                // position that would land past the last message.
                FileTransferInfo info = activity.messages.get(position - 2);
                // Status 1 marks the message read and opens the comments screen with its file
                // URLs. Status 3 marks it read and opens a private chat. Any other status does
                // nothing.
                if (info.getStatus() == 1) {
                    MessageListActivity.markMessageRead(activity, info, info.getDownloaded());
                    FileTransferUrlList urlList = new FileTransferUrlList();
                    urlList.setFileTransferUrls(info.getFileUrls());
                    CommentsActivity.launch(info.getModifyTime(), urlList, activity);
                } else if (info.getStatus() == 3) {
                    MessageListActivity.markMessageRead(activity, info, info.getDownloaded());
                    Intent messageIntent = new Intent(activity, PrivateMessageActivity.class);
                    // The chat screen gets the partner's icon from getUrl, the nickname from
                    // getLocalPath and the user id from getModifyTime, which are the fields
                    // UserInfoCallback fills.
                    messageIntent.putExtra("icon", info.getUrl());
                    messageIntent.putExtra("nickName", info.getLocalPath());
                    messageIntent.putExtra("userId", info.getModifyTime());
                    activity.startActivity(messageIntent);
                }
            }
        }
    }

    @Override
    public void onItemLongClick(int index) {
        activity.tabIndex = index;
    }

}
