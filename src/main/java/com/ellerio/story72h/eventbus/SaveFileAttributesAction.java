/*
 * Save step of the user file-list pipeline: it stores the filtered FileAttribute list through
 * FileInfoSaver with the flag true. Through doOnNext, the list then passes unchanged to the id
 * mapping.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.List;

class SaveFileAttributesAction implements rx.functions.Action1<List<FileAttribute>> {

    final QueryUserFileListCallback outer;

    SaveFileAttributesAction(QueryUserFileListCallback outer) {
        this.outer = outer;
    }

    @Override
    public void call(List<FileAttribute> fileAttributes) {
        FileInfoSaver.saveFileInfos(fileAttributes, true);
    }

}
