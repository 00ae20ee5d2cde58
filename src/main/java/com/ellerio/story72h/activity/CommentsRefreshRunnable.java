/*
 * Runs on the main thread after the database load. It scrolls down, sets commentCount from
 * discussInfos, updates the title and redraws the adapter. It then resets lastTimestamp to zero
 * and requests comments.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.DiscussInfo;

class CommentsRefreshRunnable implements Runnable {

    final CommentsLoadRunnable loader;

    CommentsRefreshRunnable(CommentsLoadRunnable loadRunnable) {
        loader = loadRunnable;
    }

    @Override
    public void run() {
        loader.activity.scrollToBottom();
        loader.activity.commentCount = loader.activity.discussInfos.size();
        loader.activity.updateTitle();
        loader.activity.adapter.notifyDataSetChanged();

        if (loader.activity.discussInfos != null) {
            loader.activity.lastTimestamp = 0L;
            loader.activity.requestComments();

            for (DiscussInfo info : loader.activity.sentInfos) {
                // Only the first sentInfos entry of type 1 is resent, with false passed; the break
                // stops the loop after it.
                if (info.getType() == 1) { // 重新发送评论
                    loader.activity.sendComment(info, false);
                    break;
                }
            }
        }
    }
}
