/*
 * Restarts sending of a failed local card once the user confirms. It first switches the row to the
 * sending look, then looks up the card's local database row by file path. It then posts a
 * TagListEvent carrying that row and any tags parsed from its stored text.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.R;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.database.dao.DbLocalCardInfoDao.Properties;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.eventbus.common.TagListEvent;
import com.ellerio.story72h.util.HighlightUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

class RepostConfirmListener implements DialogInterface.OnClickListener {
    final RepostClickListener parent;
    final CardInfo info;

    RepostConfirmListener(RepostClickListener parent, CardInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same look bindCard shows while a card is sending, except that the bar's progress
        // value is left as it was.
        parent.holder.progressLeftIcon.setVisibility(View.GONE);
        parent.holder.progressRightIcon.setVisibility(View.GONE);
        parent.holder.progressLabel.setText("发表中...");
        parent.holder.progressLabel.setTextColor(parent.adapter.context.getResources().getColor(R.color.sending_file));
        parent.holder.roundProgressBar.setProgressColor(parent.adapter.context.getResources().getColor(R.color.sending_file));

        // Without a local path or a matching row no event is posted, although the row already
        // reads as sending.
        if (!TextUtils.isEmpty(info.fileLocalPath)) {
            // unique() expects at most one row for this path; greenDAO throws when the query finds
            // more than one.
            Annotation annotation = Story72hApp.getInstance().getDaoSession().getDbLocalCardInfoDao().queryBuilder().where(Properties.FileLocalPath.eq(info.fileLocalPath)).unique();
            if (annotation != null) {
                TagListEvent tagListEvent = new TagListEvent();
                //取出标签字符串解析成标签列表
                if (!TextUtils.isEmpty(annotation.getUrl())) {
                    String highlight = annotation.getUrl();
                    // The tags are the TAG_PATTERN matches in the stored text, for example "#sky "
                    // from "#sky walk", with NO_TAG_FILTER passed as the filter.
                    List<Tag> tagList = HighlightUtils.toTags(HighlightUtils.extractMatches(highlight, CardListAdapter2.TAG_PATTERN, CardListAdapter2.NO_TAG_FILTER));
                    // When no tag is found, tagList stays unset on the event.
                    if (!tagList.isEmpty()) {
                        tagListEvent.tagList = tagList;
                    }
                }
                tagListEvent.fileAttr = annotation;
                EventBus.getDefault().post(tagListEvent);
            }
        }
    }
}
