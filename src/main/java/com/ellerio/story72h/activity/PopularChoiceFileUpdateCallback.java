/*
 * Handles the reply to the update query for one file in the popular-choice list. When the reply
 * has update == 1, it saves the new attribute in the background and copies the comment count,
 * favorite state and publisher icon and name onto the matching card, then refreshes that row.
 * Whatever the reply, it then fetches that file's comments.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileUpdateRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class PopularChoiceFileUpdateCallback extends ResultCallback<QueryFileUpdateRespBean> {

    final PopularChoiceListActivity activity;
    final Long fileId;


    PopularChoiceFileUpdateCallback(PopularChoiceListActivity activity, Long fileId) {
        this.activity = activity;
        this.fileId = fileId;
    }


    @Override
    public void onResult(ResultMsg msg, QueryFileUpdateRespBean respBean) {

        // Cleared first, so later update queries are allowed even after a failure.
        activity.updateLoading = false;

        if (msg.state == 1) {
            if (respBean.resp_data.update == 1) {
                FileAttribute fileAttr = respBean.resp_data.file_attribute;
                // Skips the save once the executor is shut down, because a shut-down executor
                // rejects new tasks.
                if (!activity.executor.isShutdown()) {
                    activity.executor.execute(new PopularChoiceFileSaveTask(this, fileAttr));
                }
                int index = activity.indexOfFile(fileId);
                // A negative index means the file is no longer in activity.cards, so no card is
                // edited.
                if (index >= 0) {
                    CardInfo card = activity.cards.get(index);
                    card.chat_count = fileAttr.comment_count;
                    card.favored = fileAttr.favored;
                    card.favorites = fileAttr.favorites;
                    card.publish_icon = fileAttr.publisher.icon;
                    card.publish_name = fileAttr.publisher.nickname;
                    activity.adapter.notifyItemChanged(index);
                }
            }
        }

        // Runs on every outcome: fetches comments for this file; their reply starts the next
        // pending update.
        activity.fetchComments(fileId);

    }

}
