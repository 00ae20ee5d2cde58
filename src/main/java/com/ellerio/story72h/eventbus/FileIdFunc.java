/*
 * Per-element mapper from FileAttribute to its boxed file_id, created by FileAttributesToIdsFunc;
 * the elements it sees have already passed a null and positive-id filter.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class FileIdFunc implements rx.functions.Func1<FileAttribute, Long> {

    final FileAttributesToIdsFunc outer;

    FileIdFunc(FileAttributesToIdsFunc outer) {
        this.outer = outer;
    }

    @Override
    public Long call(FileAttribute fa) {
        return fa.file_id;
    }

}
