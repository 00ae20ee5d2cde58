/*
 * Maps each file attribute to its file_id, boxed as a Long, for the id stream.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class FileIdMapper implements rx.functions.Func1<FileAttribute, Long> {
    final FileAttributeListMapper owner;
    FileIdMapper(FileAttributeListMapper owner) { this.owner = owner; }

    @Override
    public Long call(FileAttribute attribute) {
        return attribute.file_id;
    }
}
