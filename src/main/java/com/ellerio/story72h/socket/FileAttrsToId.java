package com.ellerio.story72h.socket;

import com.ellerio.story72h.database.entity.Story;

import rx.c.aa;

/**
 * The id may be null. PositiveDbIdFilter removes it afterwards.
 */
class FileAttrsToId implements aa<Story, Long> {
    final DbFileQueryFlatMapper owner;

    FileAttrsToId(DbFileQueryFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Long a(Story fileAttrsInfo) {
        return fileAttrsInfo.getId();
    }
}
