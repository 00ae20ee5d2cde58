/*
 * Expands a saved list of FileAttributes into an Observable of their file ids for the user
 * file-list pipeline. There, flatMap merges the ids and toList gathers them back into a single
 * list.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.List;

class FileAttributesToIdsFunc implements rx.functions.Func1<List<FileAttribute>, rx.Observable<Long>> {

    final QueryUserFileListCallback outer;

    FileAttributesToIdsFunc(QueryUserFileListCallback outer) {
        this.outer = outer;
    }

    @Override
    public rx.Observable<Long> call(List<FileAttribute> fileAttributes) {
        // An empty list yields an Observable that completes without emitting, so the downstream
        // toList produces an empty id list.
        return rx.Observable.from(fileAttributes)
                .map(new FileIdFunc(this));       //嵌套式将FileAttribute对象转换为file_id.
    }

}
