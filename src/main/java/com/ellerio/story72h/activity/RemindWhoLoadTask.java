/*
 * Background task that rebuilds RemindWhoActivity's contacts from the local database and then
 * hands off to RemindWhoFinishTask. It reads every IdPair and fetches the stored user records
 * whose ids match the pairs' fromId values. Each record is converted to a UserAttribute and added
 * along with the matching pair's toId as its follow time.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.database.entity.IdPair;
import com.ellerio.story72h.database.entity.StoryRecord;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

/*该类为@RemindWhoActivity的内部类，该类实现Runnable接口，用于在子线程
 *中运行*/
class RemindWhoLoadTask implements Runnable {
    // 外部类的引用
    final RemindWhoActivity activity;

    // 构造函数
    RemindWhoLoadTask(RemindWhoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 用户的id的集合
        List<Long> ids = new ArrayList<>();
        // 从本地数据库中查询出所有的关注记录的集合
        List<IdPair> pairs = activity.eachOtherListDao.queryBuilder().list();
        // 遍历以上的集合，获取其中用户的ID
        for (IdPair pair : pairs) {
            ids.add(pair.getFromId());
        }
        // 根据以上ID从DbUserInfo表中获取到对应用户的数据，存储到StoryRecord类的对象之中
        List<StoryRecord> records = activity.userInfoDao.queryBuilder()
                .where(DbUserInfoDao.Properties.UserId.in(ids))
                .list();
        if (records != null) {
            for (StoryRecord record : records) {
                UserAttribute attribute = EntityConverter.toUserAttribute(record);
                if (attribute != null) {
                    Long userId = attribute.user_id;
                    // This is a linear search in which the first pair with the same user id
                    // supplies the follow time. With n records and m pairs, it costs up to n times
                    // m comparisons.
                    for (IdPair pair : pairs) {
                        if (pair.getFromId().equals(userId)) {
                            activity.addUser(attribute, pair.getToId().longValue());
                            break;
                        }
                    }
                }
            }
        }
        // The list refresh is handed to RemindWhoFinishTask through MainThreadHandler only after
        // every user has been added.
        MainThreadHandler.post(new RemindWhoFinishTask(this));
    }
}
