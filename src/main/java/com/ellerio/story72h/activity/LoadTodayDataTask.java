/*
 * Fills TodayListActivity's todayEntries from the local database, then posts LoadFinishedTask to
 * the main thread. It turns every saved Flag row into a card that carries the flag's id and uses
 * its state as favorites. It then queries user records whose UserId is among those ids and
 * attaches each match's converted attribute to its card. Any exception is logged and swallowed, so
 * the finish task is posted even after a failure.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.database.entity.Flag;
import com.ellerio.story72h.database.entity.StoryRecord;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

/**
* 从数据库加载TodayListActivity的今日列表
*/
class LoadTodayDataTask implements Runnable {

    final TodayListActivity activity;

    LoadTodayDataTask(TodayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            List<Flag> flagList = activity.todayTablesDao.queryBuilder().list();
            List<Long> ids = new ArrayList<Long>();
            if(flagList!=null && flagList.size()>0){
                for(Flag flag : flagList){
                    UserCardItem cardItem = new UserCardItem(activity);
                    cardItem.setFavorites(flag.getState().intValue());
                    cardItem.setUserId(flag.getId());
                    ids.add(flag.getId());
                    activity.todayEntries.add(cardItem);
                }
                // A single IN query fetches the user rows for all collected ids instead of one
                // query per card.
                List<StoryRecord> userList = activity.userInfoDao.queryBuilder().where(DbUserInfoDao.Properties.UserId.in(ids)).list();
                if(userList!=null && userList.size()>0) {
                    for(UserCardItem cardItem : activity.todayEntries){
                        // Cards with id -1 are skipped.
                        if(cardItem.getUserId()!=-1){
                            for(StoryRecord storyRecord : userList){
                                // A record is matched to a card by comparing the record's category
                                // id with the card's user id, and the first match wins.
                                if(storyRecord.getCategoryId()==cardItem.getUserId()) {
                                    cardItem.setUserAttribute(EntityConverter.toUserAttribute(storyRecord));
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.logDebug(activity.tag, "今日表单加载异常:"+e.getMessage());
        }
        MainThreadHandler.post(new LoadFinishedTask(this));
    }
}
