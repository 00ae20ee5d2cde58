/*
 * Writes one user on the executor: a user failing the same id check as DbManager.isValidUser is
 * skipped, otherwise it is converted to a StoryRecord and stored with insertOrReplace. Exceptions
 * are not caught here, so they reach the AsyncExecutor, which reports them as a failure event
 * instead of a log line.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.entity.StoryRecord;

import de.greenrobot.event.util.AsyncExecutor;

class SaveUserTask implements AsyncExecutor.RunnableEx {

    final DbManager owner;
    private UserAttribute user;
    public SaveUserTask(DbManager manager, UserAttribute user) {
        owner = manager;
        this.user = user;
    }

    @Override
    public void run() {
        if (user == null || user.user_id == null || user.user_id <= 0L) {
            return;
        }
        StoryRecord userEntity = EntityConverter.toUserEntity(user);
        owner.userInfoDao.insertOrReplace(userEntity);
    }
}
