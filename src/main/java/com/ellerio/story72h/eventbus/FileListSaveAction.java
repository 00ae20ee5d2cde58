/*
 * Side-effect step in the hot-file pipeline: it saves the filtered attribute list through
 * FileInfoSaver with true, and the list then passes on unchanged.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.List;

class FileListSaveAction implements rx.functions.Action1<List<FileAttribute>> {

    final HotFileCallback owner;
    FileListSaveAction(HotFileCallback owner) { this.owner = owner; }

    @Override
    public void call(List<FileAttribute> attributes) {
        FileInfoSaver.saveFileInfos(attributes, true);
    }
}
