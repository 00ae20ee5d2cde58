/*
 * Maps a stored Story row to its database id; a null id passes through and is dropped later by
 * PositiveDbIdFilter.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.database.entity.Story;

import rx.functions.Func1;

class FileAttrsToId implements Func1<Story, Long> {
    final DbFileQueryFlatMapper owner;

    FileAttrsToId(DbFileQueryFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Long call(Story fileAttrsInfo) {
        return fileAttrsInfo.getId();
    }
}
