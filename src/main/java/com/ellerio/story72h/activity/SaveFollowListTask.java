/*
 * Runnable that writes one page of followed users and their IdPair relations to the local
 * database. Each list is written in its own insert-or-replace transaction, so rows with existing
 * keys are overwritten rather than added twice.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.database.entity.IdPair;

import java.util.List;

// 该类用于在线程中把请求到的关注用户的数据保存到本地的数据库之中
class SaveFollowListTask implements Runnable {
    // 当前调用类的引用
    final RemindWhoFollowCallback owner;
    final List users;
    final List<IdPair> relations;

    // 构造函数
    SaveFollowListTask(RemindWhoFollowCallback owner, List users, List<IdPair> relations) {
        this.owner = owner;
        this.users = users;
        this.relations = relations;
    }

    @Override
    public void run() {
        owner.activity.userInfoDao.insertOrReplaceInTx(users);
        owner.activity.eachOtherListDao.insertOrReplaceInTx(relations);
    }
}
