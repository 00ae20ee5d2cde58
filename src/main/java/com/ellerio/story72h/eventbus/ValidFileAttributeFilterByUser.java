/*
 * Filter for the by-user pipeline with the same rule as the user list filter: null entries and any
 * file_id of zero or below are dropped before saving.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class ValidFileAttributeFilterByUser implements rx.functions.Func1<FileAttribute, Boolean> {

    final QueryFileListByUserCallback outer;

    ValidFileAttributeFilterByUser(QueryFileListByUserCallback outer)
    {
        this.outer = outer;
    }

    @Override
    public Boolean call(FileAttribute o)
    {
        return o != null && o.file_id > 0;
    }
}
