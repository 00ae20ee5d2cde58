/*
 * Replaces TodayListActivity's saved today list. It deletes all todayTablesDao rows, then inserts
 * or replaces items in userInfoDao and tags in todayTablesDao, each in one transaction and only if
 * the list is non-empty.
 */
package com.ellerio.story72h.activity;

import java.util.List;

/**
* TodayListActivity中把列表写入数据库的任务
*/
class SaveListsTask  implements Runnable{

    final TodayListActivity activity;

    final List items;

    final List tags;

    SaveListsTask(TodayListActivity activity, List items, List tags) {
        this.activity = activity;
        this.items = items;
        this.tags = tags;
    }

    @Override
    public void run() {
        activity.todayTablesDao.deleteAll();
        if (items.size() > 0) {
            activity.userInfoDao.insertOrReplaceInTx(items);
        }
        if(tags.size()>0) {
            activity.todayTablesDao.insertOrReplaceInTx(tags);
        }
    }
}
