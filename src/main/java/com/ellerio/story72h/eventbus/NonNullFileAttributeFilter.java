/*
 * Drops null entries from the tag query's file_attributes so the CardInfo mapping sees only real
 * objects; unlike the id filters, it does not check file_id.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class NonNullFileAttributeFilter implements rx.functions.Func1<FileAttribute, Boolean>
{
    final QueryInsFileListByTagCallback outer;

    NonNullFileAttributeFilter(QueryInsFileListByTagCallback outer) {
        this.outer = outer;
    }

    @Override
    public Boolean call(FileAttribute fileAttribute) {
        return fileAttribute != null;
    }
}
