/*
 * For one batch of user ids, queries the local Story table for rows whose publisherUserId is in
 * the batch, and emits those rows' ids, keeping only positive ones. In dispatchMessages it runs on
 * the io scheduler, once for each buffered batch.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.util.DbManager;

import java.util.List;

import rx.functions.Func1;

class DbFileQueryFlatMapper implements Func1<List<Long>, rx.Observable<Long>> {
    final WebSocketConnection owner;

    DbFileQueryFlatMapper(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.Observable<Long> call(List<Long> publisherUserIds) {
        // Runs synchronously inside call as one IN query; a batch holds at most 100 ids because of
        // buffer(100) upstream.
        List<Story> list =
                DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao().queryBuilder().where
                        (DbFileAttrsInfoDao.Properties.publisherUserId.in(publisherUserIds)).list();
        return rx.Observable
                .from(list)
                .map(new FileAttrsToId(DbFileQueryFlatMapper.this))
                .filter(new PositiveDbIdFilter(DbFileQueryFlatMapper.this));
    }
}
