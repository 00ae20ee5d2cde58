/*
 * Runs when a resend is confirmed. It puts the row back in its sending look and, if the card has a
 * local file path, looks up the local card record stored under that path. If a record is found, it
 * is posted on the event bus inside a TagListEvent.
 */
package com.ellerio.story72h.fragments;

import com.ellerio.story72h.R;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DbLocalCardInfoDao;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.eventbus.common.TagListEvent;

import de.greenrobot.event.EventBus;

class ResendConfirmListener
    implements DialogInterface.OnClickListener
{

    final ResendClickListener clickListener;
    final CardInfo info;

    ResendConfirmListener(ResendClickListener clickListener, CardInfo info)
    {
        this.clickListener = clickListener;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // 8 is View.GONE; both icons hide, as in the sending state of bindCard.
        clickListener.holder.progressLeftIcon.setVisibility(8);
        clickListener.holder.progressRightIcon.setVisibility(8);
        clickListener.holder.progressLabel.setText("\u53D1\u8868\u4E2D...");
        clickListener.holder.progressLabel.setTextColor(clickListener.adapter.context.getResources().getColor(R.color.sending_file));
        clickListener.holder.roundProgressBar.setProgressColor(clickListener.adapter.context.getResources().getColor(R.color.sending_file));
        // Without a path there is no key to look up, so only the views change and nothing is
        // posted; unique() expects at most one record per path.
        if(!TextUtils.isEmpty(info.fileLocalPath))
        {
            Annotation localCard = (Annotation)Story72hApp.getInstance().getDaoSession().getDbLocalCardInfoDao().queryBuilder().where(DbLocalCardInfoDao.Properties.fileLocalPath.eq(info.fileLocalPath)).unique();
            // If no record matches, the row stays in its sending look and no event is sent.
            if(localCard != null)
            {
                TagListEvent event = new TagListEvent();
                event.fileAttr = localCard;
                EventBus.getDefault().post(event);
            }
        }
    }
}
