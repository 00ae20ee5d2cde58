/*
 * Expands each list of valid FileAttributes from the by-user callback into an Observable that
 * emits one file_id per element, using FileAttributeIdFunc for the per-element mapping.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.List;

class FileAttributesToIdsObservableFunc implements rx.functions.Func1<List<FileAttribute>, rx.Observable<Long>> {

    final QueryFileListByUserCallback outer;

    FileAttributesToIdsObservableFunc(QueryFileListByUserCallback outer) {
        this.outer = outer;
    }

    @Override
    public rx.Observable<Long> call(List<FileAttribute> fileAttributes) {
        // Element order is kept, so the ids follow the server's order after filtering.
        return rx.Observable.from(fileAttributes)
                .map(new FileAttributeIdFunc(this));
    }

}
