package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class FileIdMapper implements rx.c.aa<FileAttribute, Long> {
    final FileAttributeListMapper owner;
    FileIdMapper(FileAttributeListMapper owner) { this.owner = owner; }

    @Override
    public Long a(FileAttribute attribute) {
        // A null attribute throws NullPointerException here.
        return attribute.file_id;
    }
}
