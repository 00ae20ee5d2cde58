/*
 * Save step of the by-user pipeline: it hands the whole filtered list to FileInfoSaver with the
 * flag true. Through doOnNext, the list then passes unchanged to the id mapping.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.List;

class SaveFileListAction implements rx.functions.Action1<List<FileAttribute>> {

    final QueryFileListByUserCallback outer;

    SaveFileListAction(QueryFileListByUserCallback outer) {
        this.outer = outer;
    }

    @Override
    public void call(List<FileAttribute> fileAttributes) {
        FileInfoSaver.saveFileInfos(fileAttributes, true);
    }

}
