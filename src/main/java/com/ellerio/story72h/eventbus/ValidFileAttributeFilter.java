/*
 * Keeps only non-null FileAttributes whose file_id is above zero. For example, an entry with
 * file_id 0 is dropped before the user list is saved or posted.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class ValidFileAttributeFilter implements rx.functions.Func1<FileAttribute, Boolean> {

    final QueryUserFileListCallback outer;

    ValidFileAttributeFilter(QueryUserFileListCallback outer) {
        this.outer = outer;
    }

    @Override
    public Boolean call(FileAttribute fileAttribute) {
        return fileAttribute != null && fileAttribute.file_id > 0L;
    }
}
