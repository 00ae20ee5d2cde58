/*
 * Maps one FileAttribute to its boxed file_id, element by element, inside the by-user pipeline's
 * flatMap; the outer reference is stored but not read.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class FileAttributeIdFunc implements rx.functions.Func1<FileAttribute, Long> {

    final FileAttributesToIdsObservableFunc outer;

    FileAttributeIdFunc(FileAttributesToIdsObservableFunc outer) {
        this.outer = outer;
    }

    @Override
    public Long call(FileAttribute fa) {
        return fa.file_id;
    }

}
