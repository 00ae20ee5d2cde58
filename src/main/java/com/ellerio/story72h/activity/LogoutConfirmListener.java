/*
 * Performs logout after the user confirms. It ends the session, wipes the locally cached tables,
 * broadcasts a ShowEvent, finishes the activity stack and relaunches the start screen. The session
 * is ended before data is removed. StartActivity is then started from the settings activity
 * reached through logoutClick, and that activity finishes itself afterwards.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.stack.ActivityStack;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.eventbus.ShowEvent;
import com.ellerio.story72h.session.CurrentSession;

import de.greenrobot.event.EventBus;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final LogoutClickListener logoutClick;

    LogoutConfirmListener(LogoutClickListener logoutClick) {
        this.logoutClick = logoutClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        CurrentSession.getInstance().logout();

        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        // An exception from any delete skips the deletes after it, but it is swallowed, so the
        // event, stack clearing and navigation below still run.
        try {
            daoSession.getDbLocalCardInfoDao().deleteAll();
            daoSession.getDbTagDao().deleteAll();
            daoSession.getDbCommentDao().deleteAll();
            daoSession.getDbNewMyMsgDao().deleteAll();
            daoSession.getDbSystemNoticeDao().deleteAll();
            daoSession.getDbFileAttrsInfoDao().deleteAll();
            daoSession.getDbUserInfoDao().deleteAll();
        }catch (Exception e){
        }

        EventBus.getDefault().post(new ShowEvent());
        ActivityStack.finishAll();
        Intent intent = new Intent(logoutClick.activity, StartActivity.class);
        logoutClick.activity.startActivity(intent);
        logoutClick.activity.finish();
    }
}
