package com.ellerio.story72h.socket;

import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.util.DbManager;

import java.util.List;

import rx.c.aa;

/**
 * For one batch of publisher user ids, emits the ids of locally stored stories they published. The
 * query runs synchronously on whatever thread calls this. Null and non-positive ids are dropped.
 */
class DbFileQueryFlatMapper implements aa<List<Long>, rx.c_2<Long>> {
    final WebSocketConnection owner;

    DbFileQueryFlatMapper(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public rx.c_2<Long> a(List<Long> publisherUserIds) {
        List<Story> list =
                DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao().queryBuilder().where
                        (DbFileAttrsInfoDao.Properties.publisherUserId.in(publisherUserIds)).list();
        return rx.c_2
                .b(list)
                .p(new FileAttrsToId(DbFileQueryFlatMapper.this))
                .j(new PositiveDbIdFilter(DbFileQueryFlatMapper.this));
    }
}
