/*
 * Writes a batch of users on the executor: entries failing DbManager.isValidUser are dropped, the
 * rest are converted to StoryRecord entities and written in one insertOrReplaceInTx transaction,
 * and nothing is written when none pass. Exceptions are not caught here and go to the
 * AsyncExecutor.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.entity.StoryRecord;

import de.greenrobot.event.util.AsyncExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量保存用户
 */

class SaveUsersTask implements AsyncExecutor.RunnableEx {
    final DbManager owner;
    private List<UserAttribute> users;

    public SaveUsersTask(DbManager owner, List<UserAttribute> users) {
        this.owner = owner;
        this.users = users;
        // Null or empty input is only logged; the list is kept by reference and run returns
        // without writing.
        if (users == null || users.isEmpty()) {
            LogUtils.logError(DbManager.TAG, "保存用户信息失败 --> 用户为空");
            return;
        }

    }

    @Override
    public void run() {
        if(users == null || users.isEmpty()){
            return;
        }

        final List<StoryRecord> validateUsers = new ArrayList<>();
        for (UserAttribute user : users) {
            if (owner.isValidUser(user)) {
                StoryRecord userEntity = EntityConverter.toUserEntity(user);
                validateUsers.add(userEntity);
            }
        }

        if(!validateUsers.isEmpty()) {
            owner.userInfoDao.insertOrReplaceInTx(validateUsers);
        }
    }
}
